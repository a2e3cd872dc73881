/*
 * Contract for the store-side billing client. The purchase and query methods return Unit, so their
 * results arrive only through the callbacks passed to build.
 */
package com.lorbetra.welvolor.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct

/**
 * Handler to the Google Play Billing Library.
 */
interface BillingManager {
    suspend fun fetchAllSubscriptions(): List<Product>
    suspend fun reFetchSubscriptions(): List<Product>
    /**
     * The result is nullable, so callers must handle a missing product.
     */
    suspend fun getSubscriptionDetails(skuId: String): SubscriptionProduct?

    fun build(
        activity: Context,
        onBillingClientSetupFinished: (BillingSystemSetupResult) -> Unit,
        onConsumeFinished: () -> (Unit),
        onPurchasesUpdated: (List<Purchase>) -> (Unit),
        onPurchasesQueryUpdated: (List<Purchase>) -> (Unit),
        onPurchaseFailed: (String) -> (Unit)
    )

    suspend fun acknowledgePurchase(purchaseToken: String?)

    fun queryPurchases()

    fun purchaseFlow(skuId: String, billingType: String)

    fun upgradeFlow(skuId: String, existedSKU: String, billingType: String)

    /**
     * Unlike purchaseFlow and upgradeFlow, this flow takes an Activity as an argument.
     */
    fun upgradeAnnualOfferFlow(activity: Activity)

    fun dispose()
}
