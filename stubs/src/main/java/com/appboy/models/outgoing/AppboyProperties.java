/*
 * Stand-in for the Braze (Appboy) SDK (not served here): the properties of a custom event.
 */
package com.appboy.models.outgoing;

import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties;

    public AppboyProperties(JSONObject properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
