package com.lorbetra.welvolor.subscriptionManagement

import zendesk.commonui.UiConfig
import zendesk.configurations.Configuration

interface SubscriptionManagementView {
    fun showLoading()
    fun hideLoading()
    fun showErrorMessage()
    /**
     * expiredDate comes formatted as "dd. MMM yyyy"; canUpgrade is true only for quarterly or
     * monthly plans.
     */
    fun displayInformation(
        expiredDate: String, subscriptionPlan: String, canUpgrade: Boolean,
        isAutoRenewing: Boolean, isWebSubscription: Boolean
    )

    fun openTicket(configuration: Configuration)
    fun goToPlayStore(productSKU: String)
    fun goToUpgrade(productSKU: String)
}
