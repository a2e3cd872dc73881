package com.lorbetra.welvolor.ui.dashboard;

import android.content.res.Resources;

/**
 * Display measures.
 */
public final class DisplayUtils {

  private DisplayUtils() {
  }

  /** dp to pixels on this device's screen, rounded. */
  public static int toPixels(int dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
