/*
 * Int helpers for a sentinel default, dp-to-pixel conversion and null-tolerant comparison.
 */
package com.lorbetra.welvolor.core.extentions;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class IntExtKt {
   public static final int orDefaultIfInvalid(int $this$orDefaultIfInvalid, int default_) {
      // Only -1 counts as invalid; other negatives pass through.
      return $this$orDefaultIfInvalid == -1 ? default_ : $this$orDefaultIfInvalid;
   }

   public static final int dpToPx(int $this$dpToPx, DisplayMetrics displayMetrics) {
      // Unit 1 is COMPLEX_UNIT_DIP; the cast truncates, e.g. 10 at density 2.625 gives 26.25, then
      // 26.
      return (int)TypedValue.applyDimension(1, (float)$this$dpToPx, displayMetrics);
   }

   public static final boolean greaterThanIfNotNull(Integer $this$greaterThanIfNotNull, int other) {
      // Null yields false.
      return $this$greaterThanIfNotNull != null && $this$greaterThanIfNotNull > other;
   }
}
