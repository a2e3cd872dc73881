/*
 * Extension filters that drop products by exact sku match before the list is used.
 * applyFeatureFlag removes one of two pairs of skus depending on the flag, and
 * filterUnusedProducts removes a fixed set of resolver constants from a sequence and collects the
 * rest into a list. Both keep the surviving products in their original order.
 */
@file:JvmName("ProductResolverKt")

package com.lorbetra.welvolor.iap

import com.lorbetra.welvolor.iap.ProductResolver.Companion.THREE_MONTHS_ID
import com.lorbetra.welvolor.iap.ProductResolver.Companion.THREE_MONTHS_SKU
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TRIAL_TWELVE_MONTHS_ID
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TRIAL_TWELVE_MONTHS_NEW_SKU
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TRIAL_TWELVE_MONTHS_NEW_SKU_NEW_PRICE
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TRIAL_TWELVE_MONTHS_SKU
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TWELVE_MONTHS_ID
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TWELVE_MONTHS_SKU
import com.lorbetra.welvolor.iap.ProductResolver.Companion.TWELVE_MONTHS_SKU_NEW

fun List<Product>.applyFeatureFlag(showMonthly: Boolean): List<Product> {
    // When true, the resolver's three-month and new twelve-month skus are removed; when false, the
    // two literal monthly and yearly subscription skus are removed instead.
    return when (showMonthly) {
        true -> {
            filterNot { it.sku == THREE_MONTHS_SKU }.filterNot { it.sku == TWELVE_MONTHS_SKU_NEW }.toList()
        }
        false -> {
            filterNot { it.sku == "com.lorbetra.welvolor.iap.subscription.monthly" }
                    .filterNot { it.sku == "com.lorbetra.welvolor.iap.subscription.yearly" }
                    .toList()
        }
    }
}

// hide old products
fun Sequence<Product>.filterUnusedProducts(): List<Product> {
    // A product matching any one of these seven constants is dropped, and an empty sequence yields
    // an empty list.
    return this.filterNot { it.sku == THREE_MONTHS_ID }
            .filterNot { it.sku == TWELVE_MONTHS_ID }
            .filterNot { it.sku == TRIAL_TWELVE_MONTHS_ID }
            .filterNot { it.sku == TRIAL_TWELVE_MONTHS_SKU }
            .filterNot { it.sku == TRIAL_TWELVE_MONTHS_NEW_SKU }
            .filterNot { it.sku == TWELVE_MONTHS_SKU }
            .filterNot { it.sku == TRIAL_TWELVE_MONTHS_NEW_SKU_NEW_PRICE }
            .toList()
}
