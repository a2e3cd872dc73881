/*
 * Stand-in for the Play Billing library v6 (not served here): hears the outcome of purchase flows.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
