/*
 * Operations a sale dialog exposes to its caller: progress display, header player volume and
 * release, product setup, buy and close button states, error messages, and navigation once the
 * page closes.
 */
package com.lorbetra.welvolor.sales

import com.lorbetra.welvolor.iap.Product

interface SaleDialogView {

    fun showProgressbar()

    fun hideProgress()

    fun muteVolume()

    fun unMuteVolume()

    fun setupProducts(subscriptions: List<Product>)

    fun setupHeaderPlayer()

    fun notifyAccountOnHold(productSku: String)

    fun showPurchaseErrorMessage()

    fun releasePlayer()

    fun goToTvAttributeQuestion()

    fun goHome()

    fun disableBuyButton()

    fun enableBuyButton()

    fun showNoNetworkError()

    fun closeSalesPage(purchaseSuccessful: Boolean)

    fun onCloseButtonClicked()

    fun enableCloseButton()

    fun showBillingUnavailableError()

}
