package com.lorbetra.welvolor.core.extentions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import vj.m_2;

public final class DoubleExtKt {
    public static final double keepDecimalPlacesWithoutRounding(double $this$keepDecimalPlacesWithoutRounding, int decimals) {
        double result;
        try {
            // Truncate to the requested decimal places first, then format with one extra decimal place and drop the last character.
            int precision = decimals + 1;
            // Builds "%.(decimals+1)f"; e.g. 3.14159 with decimals 2 formats as "3.140", then
            // becomes "3.14".
            String pattern = android.support.v4.media.d_2.l("%.").append(precision).append('f').toString();
            Object[] args = new Object[]{BigDecimal.valueOf($this$keepDecimalPlacesWithoutRounding).setScale(decimals, RoundingMode.DOWN)};
            String formatted = android.support.v4.media.d_2.k(args, 1, pattern, "format(format, *args)");
            int length = formatted.length() - 1;
            // Keeps the cut length non-negative if the formatted string is empty.
            if (length < 0) {
                length = 0;
            }

            String truncated = m_2.w0(length, formatted);

            try {
                result = Double.parseDouble(truncated);
            } catch (NumberFormatException e) {
                // Locale-formatted output (e.g. comma separators) needs a locale-aware parser.
                Number number = NumberFormat.getInstance(Locale.getDefault()).parse(truncated);
                if (number != null) {
                    result = number.doubleValue();
                } else {
                    // A null parse result falls back to 0.0.
                    result = 0.0D;
                }
            }

            return result;
        } catch (Throwable throwable) {
            // Any failure, including a ParseException from the locale parser, propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
