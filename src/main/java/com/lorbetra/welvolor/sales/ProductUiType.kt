/*
 * Six enum constants, whose ordinals follow declaration order with NO_PRODUCT last.
 */
package com.lorbetra.welvolor.sales

enum class ProductUiType {
    MONTHLY,
    TWELVE_MONTHS,
    TRIAL_TWELVE_MONTHS,
    QUARTERLY,
    LIFETIME,
    NO_PRODUCT
}
