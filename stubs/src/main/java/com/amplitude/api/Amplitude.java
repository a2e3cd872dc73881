/*
 * Stand-in for the Amplitude Android SDK (not served here): no Amplitude server is reachable,
 * so nothing is uploaded; each call is written to the log under the tag "Amplitude".
 */
package com.amplitude.api;

import android.util.Log;

import org.json.JSONObject;

public class Amplitude {
    private static final String TAG = "Amplitude";
    private static final Amplitude INSTANCE = new Amplitude();

    public static Amplitude getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        Log.d(TAG, "event " + eventType + " " + eventProperties);
    }

    public void logRevenueV2(Revenue revenue) {
        Log.d(TAG, "revenue " + revenue.properties);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "user id " + userId);
    }

    public void setUserProperties(JSONObject userProperties) {
        Log.d(TAG, "user properties " + userProperties);
    }

    public void identify(Identify identify) {
        Log.d(TAG, "identify " + identify.operations);
    }
}
