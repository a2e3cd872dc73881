package com.lorbetra.welvolor.sales

import com.android.billingclient.api.Purchase

/**
 * Receives the purchase list and ignores it.
 */
internal object PurchaseListHandler : (List<@JvmWildcard Purchase>) -> @JvmWildcard Unit {
    /**
     * Does nothing; any purchases passed in are discarded.
     */
    override fun invoke(it: List<Purchase>) {
    }
}
