/*
 * Stand-in for the Play Billing library v6 (not served here): hears whether the client connected.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
