/*
 * Closed set of billing failures: getBillingError maps response codes onto these singletons, and
 * errorReason maps each one back to a string.
 */
package com.lorbetra.welvolor.iap

sealed class BillingError {
    object BillingUnavailable : BillingError()
    object DeveloperError : BillingError()
    object GeneralError : BillingError()
    object FeatureNotSupported : BillingError()
    object ItemAlreadyOwned : BillingError()
    object ItemNotOwned : BillingError()
    object ItemUnavailable : BillingError()
    object ServiceDisconnected : BillingError()
    object ServiceUnavailable : BillingError()
    object UserCancelled : BillingError()
}
