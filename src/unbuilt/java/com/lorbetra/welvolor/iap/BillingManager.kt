package com.lorbetra.welvolor.iap

import android.content.Context
import com.android.billingclient.api.Purchase

/**
 * Handler to the Google Play Billing Library.
 */
interface BillingManager {
    /**
     * Both fetches may return null, and callers must handle that apart from an empty list.
     */
    suspend fun fetchInAppPurchases(): SkuDetailsQueryResult?
    suspend fun fetchSubscriptions(): List<Product?>?

    fun build(
        activity: Context,
        onBillingClientSetupFinished: (BillingSystemSetupResult) -> Unit,
        onConsumeFinished: () -> (Unit),
        onPurchasesUpdated: (List<Purchase>) -> (Unit),
        onPurchasesQueryUpdated: (List<Purchase>) -> (Unit),
        onPurchaseFailed: (String) -> (Unit)
    )

    suspend fun acknowledgePurchase(purchaseToken: String)

    suspend fun queryPurchasesSuspend(): List<Purchase>

    fun queryPurchases()

    /**
     * billingType takes a BillingClient.SkuType string, the same kind of value as Product.type.
     */
    fun initiatePurchaseFlow(skuId: String, billingType: String)

    fun initiateUpgradeFlow(skuId: String, existedSKU: String, billingType: String)

    fun dispose()
}
