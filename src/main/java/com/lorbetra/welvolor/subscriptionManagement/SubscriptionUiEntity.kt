/*
 * Holds one subscription's display text, already joined with newlines.
 */
package com.lorbetra.welvolor.subscriptionManagement

data class SubscriptionUiEntity(
    val plan: String
)
