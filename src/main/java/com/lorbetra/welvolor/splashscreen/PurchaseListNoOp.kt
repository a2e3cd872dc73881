/*
 * A purchase-list callback that ignores its argument, for places that need a do-nothing handler.
 */
package com.lorbetra.welvolor.splashscreen

import com.android.billingclient.api.Purchase

object PurchaseListNoOp : (List<Purchase>) -> Unit by {}
