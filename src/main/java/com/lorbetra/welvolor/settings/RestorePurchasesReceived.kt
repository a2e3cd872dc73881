/*
 * Callback receiving a list of purchases; its body is empty, so invoking it has no effect.
 */
package com.lorbetra.welvolor.settings

import com.android.billingclient.api.Purchase

object RestorePurchasesReceived : (List<Purchase>) -> Unit {
    override fun invoke(purchases: List<Purchase>) {

    }
}
