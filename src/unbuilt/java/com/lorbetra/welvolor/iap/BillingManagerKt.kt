/*
 * Converts Play Billing response codes into BillingError cases, converts those cases back into
 * reason strings, and labels each Product kind with its duration; TwelveMonths and
 * TrialTwelveMonths share "12_months". The JvmName sets the Java class name that holds these
 * top-level members.
 */
@file:JvmName("BillingManagerKt")

package com.lorbetra.welvolor.iap

import com.android.billingclient.api.BillingClient

/**
 * Return a BillingError case based on the received result code
 */
fun getBillingError(resultCode: Int): BillingError {
    // Matches the Int against BillingClient constants, so USER_CANCELED yields UserCancelled,
    // which errorReason turns into "USER_CANCELED".
    return when (resultCode) {
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
            BillingError.BillingUnavailable
        }
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
            BillingError.DeveloperError
        }
        // ERROR and every unlisted code, OK among them, map to GeneralError, so errorReason
        // reports each of them as "ERROR".
        BillingClient.BillingResponseCode.ERROR -> {
            BillingError.GeneralError
        }
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
            BillingError.FeatureNotSupported
        }
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            BillingError.ItemAlreadyOwned
        }
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
            BillingError.ItemNotOwned
        }
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
            BillingError.ItemUnavailable
        }
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
            BillingError.ServiceDisconnected
        }
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
            BillingError.ServiceUnavailable
        }
        BillingClient.BillingResponseCode.USER_CANCELED -> {
            BillingError.UserCancelled
        }
        else -> BillingError.GeneralError
    }
}

/**
 * The duration string for the product kind
 * */
val Product.duration: String
    get() = when (this) {
        is Product.TwelveMonths, is Product.TrialTwelveMonths -> {
            "12_months"
        }
        is Product.ThreeMonths -> {
            "3_months"
        }
        is Product.OneMonth -> {
            "1_month"
        }
        is Product.LifeTime -> {
            "lifetime"
        }
        else -> {
            // Any Product kind other than the five listed reaches this branch and throws
            // IllegalStateException, so callers should read duration only for those five.
            throw IllegalStateException("Invalid product".toString())
        }
    }

/**
 * The reason string for the billing error
 * */
val BillingError.errorReason: String
    get() = when (this) {
        // No else branch is needed because BillingError is sealed; adding a new case breaks
        // compilation until it gets a string here.
        BillingError.BillingUnavailable -> {
            "BILLING_UNAVAILABLE"
        }
        BillingError.DeveloperError -> {
            "DEVELOPER_ERROR"
        }
        BillingError.GeneralError -> {
            "ERROR"
        }
        BillingError.FeatureNotSupported -> {
            "FEATURE_NOT_SUPPORTED"
        }
        BillingError.ItemAlreadyOwned -> {
            "ITEM_ALREADY_OWNED"
        }
        BillingError.ItemNotOwned -> {
            "ITEM_NOT_OWNED"
        }
        BillingError.ItemUnavailable -> {
            "ITEM_UNAVAILABLE"
        }
        BillingError.ServiceDisconnected -> {
            "SERVICE_DISCONNECTED"
        }
        BillingError.ServiceUnavailable -> {
            "SERVICE_UNAVAILABLE"
        }
        // The string follows the spelling of the BillingClient constant, not the case name
        // UserCancelled.
        BillingError.UserCancelled -> {
            "USER_CANCELED"
        }
    }
