/*
 * Callback contract that uses raw Int result codes and nullable purchase lists and entries;
 * getBillingError can map those codes to BillingError.
 */
package com.lorbetra.welvolor.iap

import com.android.billingclient.api.Purchase

interface BillingUpdatesListener {
    // Google Billing related callbacks
    fun onBillingClientSetupFinished(resultCode: Int)
    fun onConsumeFinished(token: String, result: Int)
    fun onPurchasesUpdated(purchases: List<Purchase?>?)
    fun onPurchasesQueryUpdated(purchases: List<Purchase?>?)
    fun onPurchaseFailed(reason: String?)
}
