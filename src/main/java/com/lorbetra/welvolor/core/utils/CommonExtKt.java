/*
 * Formats a count in short form with an SI-style suffix.
 */
package com.lorbetra.welvolor.core.utils;

import java.text.DecimalFormat;
import java.util.Arrays;

public final class CommonExtKt {
   public static final String thousandNumberFormat(long number) {
      // Any value below 1000 is printed as it is, negative values included. For example, 999 gives
      // "999".
      if (number < (long)1000) {
         return String.valueOf(number);
      } else {
         // exp is the whole power of 1000. For 1500, log(1500)/log(1000) is about 1.06, so exp is
         // 1, the value is 1.5 and the suffix is 'k', which gives "1.5k". "0.#" keeps at most one
         // decimal place.
         int exp = (int)(Math.log((double)number) / Math.log((double)1000));
         String format = (new DecimalFormat("0.#")).format((double)number / Math.pow((double)1000, (double)exp));
         Object[] args = new Object[]{format, "kMBTPE".charAt(exp - 1)};
         return String.format("%s%c", Arrays.copyOf(args, args.length));
      }
   }
}
