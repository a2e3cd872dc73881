/*
 * Sealed type whose two singleton cases separate subscriptions from one-time in-app purchases.
 */
package com.lorbetra.welvolor.iap

sealed class ProductType {
    object Subscription : ProductType()
    object InAppPurchase : ProductType()
}
