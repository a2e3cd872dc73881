package com.lorbetra.welvolor.sales

import com.lorbetra.welvolor.iap.Product

/**
 * A contract for a viable sales pitch
 */
interface SalesContentProvider {

    /**
     * Suspends, so call it from a coroutine. It builds the view from the full product list.
     */
    suspend fun provideSalesView(allProducts: List<Product>): SalesView
}
