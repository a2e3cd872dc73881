/*
 * Setup outcome delivered through the onBillingClientSetupFinished callback of build.
 */
package com.lorbetra.welvolor.iap

sealed class BillingSystemSetupResult {
    object Success : BillingSystemSetupResult()
    object Unreachable : BillingSystemSetupResult()
    object Unavailable : BillingSystemSetupResult()
}
