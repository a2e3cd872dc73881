/*
 * Holds one owned product's purchase data, set once in the constructor and read through getters.
 * The billing helper makes one per product of each store purchase.
 */
package com.lorbetra.welvolor.iab;

/**
 * A purchase that the store holds for the user: its order, state, payload and token.
 */
public class MusicSwitchListener {

    private final String sku;
    private final String orderId;
    /**
     * The store's purchase state code, as the billing library's Purchase reports it.
     */
    private final int purchaseState;
    private final String developerPayload;
    private final String token;

    public MusicSwitchListener(String sku, String orderId, int purchaseState, String developerPayload, String token) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseState = purchaseState;
        // The billing helper in this package passes an empty string here.
        this.developerPayload = developerPayload;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }
}
