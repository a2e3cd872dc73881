/*
 * Contract for a sales screen that starts purchases and hides or shows its buy action.
 */
package com.lorbetra.welvolor.sales

interface SalesView : CanReceiveProducts {
    fun requestProductSale(product: ProductUiModel)
    fun disableProductsSale()
    fun enableProductsSale()

    val contentId: String
}
