/*
 * Shows the progress bar on the main thread first, then recreates the found subscription back on
 * the caller's dispatcher.
 */
package com.lorbetra.welvolor.settings

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.iap.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MdSettingsPresenter.onPurchaseFound(purchase: Purchase, product: Product) {
    withContext(Dispatchers.Main) {
        view.showProgressbar()
    }
    recreateFoundSubscription(purchase, product)
}
