/*
 * Extends BillingManager with backend work: registering purchases for a user or a guest, restoring
 * by token, buying a Product, and keeping a locally stored unregistered purchase that can be rerun
 * or cleared.
 */
package com.lorbetra.welvolor.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.core.net.Result

interface BillingRepository : BillingManager {
    override fun build(
        activity: Context,
        onBillingClientSetupFinished: (BillingSystemSetupResult) -> Unit,
        onConsumeFinished: () -> Unit,
        onPurchasesUpdated: (List<Purchase>) -> Unit,
        onPurchasesQueryUpdated: (List<Purchase>) -> Unit,
        onPurchaseFailed: (String) -> Unit
    )

    override fun dispose()

    fun buy(product: Product)

    /**
     * The result is nullable, so callers must handle the case where no ReRunResult is produced.
     */
    suspend fun rerunFailedRegistration(): ReRunResult?

    suspend fun restorePurchase(purchaseToken: String): Result<String>

    suspend fun registerPurchase(userId: Long, purchase: PurchaseCreationRequest): Result<PurchaseCreationResponse>

    suspend fun registerGuestPurchase(purchase: PurchaseCreationRequest): Result<PurchaseCreationResponse>

    /**
     * Both storage methods report their outcome as a Boolean.
     */
    suspend fun storeUnregisteredPurchase(purchase: UnregisteredPurchase): Boolean

    suspend fun cleanUnregisteredPurchase(): Boolean

    fun purchaseAnnualOffer(activity: Activity)
}
