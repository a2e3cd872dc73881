/*
 * Stand-in for the Amplitude Android SDK (not served here): user property operations to send.
 */
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Identify {
    final JSONObject operations = new JSONObject();

    public Identify setOnce(String property, String value) {
        try {
            JSONObject setOnce = operations.optJSONObject("$setOnce");
            operations.put("$setOnce", (setOnce == null ? new JSONObject() : setOnce).put(property, value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
