/*
 * Reads a stored flag from private SharedPreferences. The flag reports whether the SDK is
 * disabled.
 */
package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

/**
 * A cache for whether the SDK is disabled.
 */
public final class SdkEnabledCache {
  static {
    Logger.getLogTag(SdkEnabledCache.class);
  }

  private static final String SDK_ENABLED_CACHE_KEY = "appboy_sdk_disabled";

  public final SharedPreferences prefs;

  public SdkEnabledCache(Context context) {
    prefs = context.getSharedPreferences("persistent.com.appboy.storage.sdk_enabled_cache", Context.MODE_PRIVATE);
  }

  /**
   * A missing key yields false, so the SDK counts as enabled until true is stored.
   */
  public final boolean isSdkDisabled() {
    return prefs.getBoolean(SDK_ENABLED_CACHE_KEY, false);
  }
}
