package com.lorbetra.welvolor.iab;

/**
 * The outcome of an in-app billing call: the billing response code and its message.
 */
public class CastStateListener {

    private final int response;
    private final String message;

    public CastStateListener(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == com.android.billingclient.api.BillingClient.BillingResponseCode.OK;
    }
}
