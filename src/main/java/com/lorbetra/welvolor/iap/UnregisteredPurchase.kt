/*
 * Pairs a numeric user ID with one PurchaseCreationRequest.
 */
package com.lorbetra.welvolor.iap

data class UnregisteredPurchase(
    val userId: Long,
    val purchase: PurchaseCreationRequest
)
