/*
 * Contract a subscription screen implements: loading and error states, rendering one or several
 * subscriptions, and sending the user to web cancellation, a support ticket, the Play Store or an
 * upgrade.
 */
package com.lorbetra.welvolor.subscriptionManagement

import zendesk.commonui.UiConfig
import zendesk.configurations.Configuration

interface SubscriptionManagementView {
    fun showLoading()
    fun hideLoading()
    fun showErrorMessage()
    fun displayInformationOneSubscription(
        renewalDateText: String, planNameText: String, isQuarterly: Boolean,
        isAutoRenew: Boolean, forWeb: Boolean
    )

    fun displayInformationTwoSubscription(listSubscriptions: List<SubscriptionUiEntity>)

    fun goToCancelWebSubscriptionPage(webUrl: String)

    /**
     * Receives a Zendesk configuration the caller has already built.
     */
    fun openTicket(configuration: Configuration)
    fun goToPlayStore(productSKU: String)
    fun goToUpgrade(productSKU: String)
}
