@file:JvmName("DomainMapperKt")

package com.lorbetra.welvolor.user.domain

import com.lorbetra.welvolor.user.apiclient.SubscriptionNetworkEntity

/**
 * Maps the server's subscription to the domain one; the platform string becomes a [Platform].
 */
fun SubscriptionNetworkEntity.toDomainEntity(): Subscription = Subscription(
    originalPurchaseDate = originalPurchaseDate,
    productId = productId,
    canceled = canceled,
    expiresDate = expiresDate,
    isTrial = isTrial,
    isGracePeriod = isGracePeriod,
    isAutoRenewing = isAutoRenewing,
    isOnHold = isOnHold,
    platform = Platform.of(platform),
    durationInWeeks = durationInWeeks,
)
