package com.lorbetra.welvolor.sales

/**
 * Represents an ui element that can trigger the purchase of a product
 */
interface CanBuyProducts {
    /**
     * initiates the purchase of the given product
     */
    fun buy(product: ProductUiModel)
}
