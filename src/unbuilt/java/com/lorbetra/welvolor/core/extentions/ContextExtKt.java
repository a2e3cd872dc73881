/*
 * Resolves a color resource for a Context by handing both to a helper.
 */
package com.lorbetra.welvolor.core.extentions;

import android.content.Context;

public final class ContextExtKt {
   public static final int resolveColor(Context $this$resolveColor, int colorRes) {
      return c0.a_2.b($this$resolveColor, colorRes);
   }
}
