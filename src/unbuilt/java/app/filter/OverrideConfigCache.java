/*
 * Wraps a private SharedPreferences file of override configuration values; hasKey only reports
 * whether a key is present, so a stored false or empty value still counts as set.
 */
package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.SdkLogger;

/**
 * A cache for looking up override sdk configuration settings.
 */
public final class OverrideConfigCache {
    public final SharedPreferences preferences;

    static {
        SdkLogger.getTag(OverrideConfigCache.class);
    }

    public OverrideConfigCache(Context context) {
        preferences = context.getSharedPreferences("com.appboy.override.configuration.cache",
            Context.MODE_PRIVATE);
    }

    public final boolean hasKey(String key) {
        return preferences.contains(key);
    }
}
