/*
 * Defines the presenter–view pair for the subscription-upgrade screen. The view attaches itself
 * with the current SKU and asks the presenter to upgrade. The View methods fill in plan details,
 * price and discount, show errors and progress, and close the screen.
 */
package com.lorbetra.welvolor.settings.subscription

import com.lorbetra.welvolor.sales.ProductUiModel

interface UpgradeSubscriptionContract {
    interface Presenter {
        /**
         * Called with the SKU of the plan the user already has; detach must follow when the view
         * goes away.
         */
        fun attach(view: View, sku: String)
        fun detach()
        /**
         * Takes the target SKU first and the current SKU second.
         */
        fun upgrade(upgradeSKU: String, oldSKU: String)
    }

    interface View {
        fun setupCurrentPlan(product: ProductUiModel)
        fun setupUpgrade(product: ProductUiModel)
        fun setupDiscount(percent: String)
        fun finishUpgrade()
        fun showNoNetworkError()
        fun showError()
        fun showBillingUnavailableError()
        fun showProgressbar()
        fun hideProgressbar()
    }
}
