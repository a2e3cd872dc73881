/*
 * Holds app-wide storage directory and cache filename constants, plus two helpers: a calorie
 * estimate from a duration and a lookup of a key in RemoteConfiguration.ASANA_API_KEYS.
 */
package com.lorbetra.welvolor.core;

import com.lorbetra.welvolor.core.net.RemoteConfiguration;

public class Configuration {

    /**
     * 6 * 60 * 60 evaluates to 21600.
     */
    public static final long VARIATION_TTL = 6 * 60 * 60;

    public static final String DIRECTORY_BASE = "/Asana Rebel";
    public static final String DIRECTORY_IMAGE_STORAGE = "/images";
    public static final String DIRECTORY_WORKOUT_STORAGE = "/cache";
    public static final String DIRECTORY_COACH_STORAGE = "/cache_internal";
    public static final String IMAGE_CACHE_FILENAME = "image_";
    public static final String VIDEO_CACHE_FILENAME = "cache_";
    public static final String PREFIX_WORKOUT_IMAGE = "workout";

    private static final float ForecastCaloriesPerSecondPerKg = 0.11f;

    public static int calculateCaloriesFromDuration(long durationMilli) {
        // The long is multiplied by the float factor and rounded to the nearest int, e.g. 60000
        // gives 6600.
        return Math.round(durationMilli * ForecastCaloriesPerSecondPerKg);
    }

    public static boolean isAsanaApiKey(String key) {
        // A linear scan that calls each item's equals, returning true at the first match and false
        // if nothing matches or the array is empty.
        for (String item : RemoteConfiguration.ASANA_API_KEYS) {
            if (item.equals(key)) return true;
        }
        return false;
    }
}
