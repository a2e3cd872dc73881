/*
 * Helpers that translate between Play Billing values and the app's own types: a Product subtype
 * becomes a duration label, a BillingError singleton becomes an uppercase reason string, and an
 * integer BillingClient response code becomes a BillingError. getBillingError and getErrorReason
 * chain together, so a raw response code can turn into a reason string, for example USER_CANCELED
 * gives UserCancelled, which gives "USER_CANCELED". None of the methods read or write the static
 * fields.
 */
package com.lorbetra.welvolor.iap;

import com.android.billingclient.api.BillingClient;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BillingManagerKt {
    public static final String ANNUAL_15_OFFER_TAG = "annual-offer-15-off";

    /**
     * Package-private mutable static that is null until something assigns it; no method in this
     * class reads or writes it.
     */
    static SkuDetailsQueryResult cachedSkuDetailsQueryResultForAnnual;

    /**
     * Picks the duration label by instanceof checks, and both the trial and the non-trial
     * twelve-month products give "12_months". Any other subtype throws IllegalStateException, and
     * so does a null receiver, because instanceof is false for null.
     */
    public static final String getDuration(Product receiver) {
        String str;
        if (receiver instanceof Product.TrialTwelveMonths || (receiver instanceof Product.TwelveMonths)) {
            str = "12_months";
        } else if (receiver instanceof Product.ThreeMonths) {
            str = "3_months";
        } else if (receiver instanceof Product.OneMonth) {
            str = "1_month";
        } else if (receiver instanceof Product.LifeTime) {
            str = "lifetime";
        } else {
            throw new IllegalStateException("Invalid product".toString());
        }
        return str;
    }

    /**
     * Compares the error against each singleton with the null-aware Intrinsics.areEqual, so
     * BillingError's equals decides each match. A null receiver, or a BillingError that is not one
     * of the ten listed cases, throws NoWhenBranchMatchedException instead of returning a default.
     */
    public static final String getErrorReason(BillingError receiver) {
        String str;
        if (Intrinsics.areEqual(receiver, BillingError.GeneralError.INSTANCE)) {
            str = "ERROR";
        } else if (Intrinsics.areEqual(receiver, BillingError.ItemAlreadyOwned.INSTANCE)) {
            str = "ITEM_ALREADY_OWNED";
        } else if (Intrinsics.areEqual(receiver, BillingError.ItemNotOwned.INSTANCE)) {
            str = "ITEM_NOT_OWNED";
        } else if (Intrinsics.areEqual(receiver, BillingError.UserCancelled.INSTANCE)) {
            str = "USER_CANCELED";
        } else if (Intrinsics.areEqual(receiver, BillingError.BillingUnavailable.INSTANCE)) {
            str = "BILLING_UNAVAILABLE";
        } else if (Intrinsics.areEqual(receiver, BillingError.ItemUnavailable.INSTANCE)) {
            str = "ITEM_UNAVAILABLE";
        } else if (Intrinsics.areEqual(receiver, BillingError.ServiceDisconnected.INSTANCE)) {
            str = "SERVICE_DISCONNECTED";
        } else if (Intrinsics.areEqual(receiver, BillingError.FeatureNotSupported.INSTANCE)) {
            str = "FEATURE_NOT_SUPPORTED";
        } else if (Intrinsics.areEqual(receiver, BillingError.ServiceUnavailable.INSTANCE)) {
            str = "SERVICE_UNAVAILABLE";
        } else if (Intrinsics.areEqual(receiver, BillingError.DeveloperError.INSTANCE)) {
            str = "DEVELOPER_ERROR";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * Turns a BillingClient response code into a BillingError singleton. Any code that is not
     * listed, such as BillingResponseCode.OK or ERROR, falls through to GeneralError, so a success
     * code passed in here comes back as an error.
     */
    public static final BillingError getBillingError(int i) {
        BillingError billingError;
        if (i == BillingClient.BillingResponseCode.USER_CANCELED) {
            billingError = BillingError.UserCancelled.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingError = BillingError.ItemAlreadyOwned.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            billingError = BillingError.ServiceUnavailable.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            billingError = BillingError.DeveloperError.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            billingError = BillingError.FeatureNotSupported.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            billingError = BillingError.BillingUnavailable.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            billingError = BillingError.ItemUnavailable.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            billingError = BillingError.ItemNotOwned.INSTANCE;
        } else if (i == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            billingError = BillingError.ServiceDisconnected.INSTANCE;
        } else {
            billingError = BillingError.GeneralError.INSTANCE;
        }
        return billingError;
    }
}
