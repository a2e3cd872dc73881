package com.lorbetra.welvolor.sales

import com.lorbetra.welvolor.iap.Product

/**
 * Represents an ui element that can receive a list of products and show or handle them accordingly
 */
interface CanReceiveProducts {
    /**
     * propagates a list of product to whatever UI element
     */
    fun propagate(products: List<Product>)
}
