/*
 * Orders purchases newest first by their purchase time.
 */
package com.lorbetra.welvolor.sales

import com.android.billingclient.api.Purchase

internal class PurchaseTimeDescending : Comparator<Purchase> {
    /**
     * Swapping b and a makes later times sort first.
     */
    override fun compare(a: Purchase, b: Purchase): Int = compareValues(b.purchaseTime, a.purchaseTime)
}
