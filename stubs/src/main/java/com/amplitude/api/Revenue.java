/*
 * Stand-in for the Amplitude Android SDK (not served here): a revenue event to send.
 */
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Revenue {
    final JSONObject properties = new JSONObject();

    /**
     * A NaN or infinite price makes JSONObject.put throw here, rethrown as
     * IllegalArgumentException.
     */
    public Revenue setPrice(double price) {
        return put("price", price);
    }

    public Revenue setProductId(String productId) {
        return put("productId", productId);
    }

    public Revenue setRevenueType(String revenueType) {
        return put("revenueType", revenueType);
    }

    public Revenue setQuantity(int quantity) {
        return put("quantity", quantity);
    }

    public Revenue setEventProperties(JSONObject eventProperties) {
        return put("eventProperties", eventProperties);
    }

    private Revenue put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
