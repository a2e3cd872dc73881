/*
 * Stand-in for the Braze (Appboy) SDK (not served here): its log, which writes only at or above
 * the level set (android.util.Log levels; Integer.MAX_VALUE silences it).
 */
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    private static volatile int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void i(String tag, String message) {
        if (logLevel <= Log.INFO) Log.i(tag, message);
    }
}
