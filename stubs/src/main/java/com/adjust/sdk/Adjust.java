/*
 * Stand-in for the Adjust SDK (not served here): no Adjust server is reachable, so nothing is
 * uploaded; events go to the log under the tag "Adjust", with the session's partner parameters.
 */
package com.adjust.sdk;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Adjust {
    private static final Map<String, String> SESSION_PARTNER_PARAMETERS = new ConcurrentHashMap<>();

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "event " + event + ", session " + SESSION_PARTNER_PARAMETERS);
    }

    public static void addSessionPartnerParameter(String key, String value) {
        SESSION_PARTNER_PARAMETERS.put(key, value);
    }
}
