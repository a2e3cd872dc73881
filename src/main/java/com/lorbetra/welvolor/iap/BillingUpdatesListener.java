/*
 * Callback contract for billing events: client setup finishing with a response code, purchase
 * updates and query results as Purchase lists, consume results per token, and purchase failures by
 * id.
 */
package com.lorbetra.welvolor.iap;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingUpdatesListener {
    void onBillingClientSetupFinished(int setupResponseCode);
    void onPurchasesUpdated(List<? extends Purchase> initialPurchases);
    void onPurchasesQueryUpdated(List<? extends Purchase> purchases);
    void onConsumeFinished(String token, int result);
    void onPurchaseFailed(String id);
}
