package com.lorbetra.welvolor.user.domain

/**
 * Dates are kept as raw strings; nothing here parses or orders them.
 */
data class Subscription(
    val originalPurchaseDate: String,  // start of subscription
    val productId: String,  // id of product
    val canceled: Boolean,
    val expiresDate: String,
    val isTrial: Boolean,
    val isGracePeriod: Boolean,
    val isAutoRenewing: Boolean,
    val isOnHold: Boolean,
    val platform: Platform,
    val durationInWeeks: Int,
)

/**
 * The subscription's length in months (52 weeks make 12 months), rounded, and at least 1.
 */
fun getDuration(subscription: Subscription): Int =
    maxOf(1, Math.round(subscription.durationInWeeks * 12 / 52f))
