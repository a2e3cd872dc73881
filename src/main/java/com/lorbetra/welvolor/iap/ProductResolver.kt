/*
 * Turns Play Billing ProductDetails into Product instances. resolveProducts picks one pricing
 * phase per item and maps the productId to a Product subclass. It formats prices through
 * resolveUiPrice, which divides by the plan's month count, and through toPriceForEntirePeriod,
 * which keeps the whole amount. Both paths end in toPrice, with the symbol obtained from
 * CurrencyProvider via resolveCurrencySymbol.
 */
package com.lorbetra.welvolor.iap

import com.android.billingclient.api.ProductDetails
import com.lorbetra.welvolor.core.currency.CurrencyProvider
import com.lorbetra.welvolor.core.extentions.keepDecimalPlacesWithoutRounding
import com.lorbetra.welvolor.core.extentions.microsToUnit
import javax.inject.Inject

class ProductResolver @Inject constructor(private val currencyProvider: CurrencyProvider) {

    /**
     * Formats the full, undivided price of the same phase that resolveProducts uses. Returns an
     * empty string when the item has no subscription offers, as for one-time products, when every
     * offer carries the excluded tag, or when the chosen offer has no pricing phase.
     */
    private fun ProductDetails.toPriceForEntirePeriod(): String {
        val offerIdToken = subscriptionOfferDetails?.filter {
            !it.offerTags.contains("annual-offer-15-off")
        }?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        offerIdToken?.let { price ->
            val oldPrice = price.priceAmountMicros.microsToUnit()
            val currencyCode = price.priceCurrencyCode
            val oldPriceCurrencySign = resolveCurrencySymbol(currencyCode)
            val oldFullPriceRepresentation =
                oldPrice.toPrice(oldPriceCurrencySign)
            oldFullPriceRepresentation?.let {
                return oldFullPriceRepresentation
            }
        }
        return ""
    }

    fun resolveProducts(subscriptions: List<ProductDetails>): List<Product> {
        val resultList = mutableListOf<Product>()

        for (item in subscriptions) {

            // Uses the first pricing phase of the first offer not tagged "annual-offer-15-off", in
            // ProductDetails list order. If that phase is a trial or introductory phase, its
            // price, not the recurring one, feeds every price below.
            val offerIdToken = item.subscriptionOfferDetails?.filter {
                !it.offerTags.contains("annual-offer-15-off")
            }?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            // in case we found an offer we need to use the offer currency
            val currency = offerIdToken?.priceCurrencyCode ?: ""
            // With no usable offer, the amount falls back to 0 and the billing period to an empty
            // string.
            val priceAmount = offerIdToken?.priceAmountMicros ?: 0L
            // Converts micros to units, so 29,990,000 micros gives 29.99.
            val priceAmountUnit = priceAmount.toDouble() / 1000000
            val billingPeriod = offerIdToken?.billingPeriod ?: ""

            // Several ids map to one subclass. Any productId not listed yields null and is
            // skipped, so an unknown id drops out of the result without an error.
            val product: Product? = when (item.productId) {
                "get_in_shape" -> {
                    // base plan price (offer without id), shown as old price when it differs
                    val offerStartSetup = item.subscriptionOfferDetails?.firstOrNull { it.offerId == null }?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    val priceAmountStartSetup = offerStartSetup?.priceAmountMicros ?: 0L

                    // Shows a per-month figure: the offer price is divided by 12, while the old
                    // price uses months = 1 and so shows the whole base plan amount. For example,
                    // an offer of 23,990,000 micros and a base of 39,990,000 micros give priceUi
                    // from 23.99 / 12 and oldPrice from 39.99.
                    Product.TwelveMonths(item.name,
                            item.title,
                            item.description,
                            priceAmountUnit,
                            billingPeriod,
                            item.productId,
                        resolveUiPrice(currency, priceAmount.microsToUnit(), 12),
                        if (priceAmountStartSetup != priceAmount) resolveUiPrice(currency, priceAmountStartSetup.microsToUnit(), 1) else null,
                        item.toPriceForEntirePeriod(),
                        priceAmount,
                        currency)
                }
                "get_in_shape_monthly" -> {
                    // base plan price (offer without id), shown as old price when it differs
                    val offerStartSetup = item.subscriptionOfferDetails?.firstOrNull { it.offerId == null }?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    val priceAmountStartSetup = offerStartSetup?.priceAmountMicros ?: 0L

                    // Both prices use months = 1 here, so priceUi and oldPrice are directly
                    // comparable amounts. oldPrice is null when the offer equals the base plan.
                    Product.OneMonth(item.name,
                        item.title,
                        item.description,
                        priceAmountUnit,
                        billingPeriod,
                        item.productId,
                        resolveUiPrice(currency, priceAmount.microsToUnit(), 1),
                        if (priceAmountStartSetup != priceAmount) resolveUiPrice(currency, priceAmountStartSetup.microsToUnit(), 1) else null,
                        item.toPriceForEntirePeriod(),
                        priceAmount,
                        currency)
                }
                // These ids never get an old price; priceUi is the first-phase price divided by
                // 12.
                TWELVE_MONTHS_SKU, TWELVE_MONTHS_SKU_NEW,
                "com.lorbetra.welvolor.iap.subscription.yearly", TWELVE_MONTHS_ID -> {

                    Product.TwelveMonths(item.name,
                            item.title,
                            item.description,
                            priceAmountUnit,
                            billingPeriod,
                            item.productId,
                        resolveUiPrice(currency, priceAmount.microsToUnit(), 12),
                            null,
                        item.toPriceForEntirePeriod(),
                        priceAmount,
                        currency)
                }
                // TRIAL_TWELVE_MONTHS_NEW_ID holds the same string as TRIAL_TWELVE_MONTHS_ID, so
                // this branch matches it too, even though it is not listed.
                TRIAL_TWELVE_MONTHS_ID, TRIAL_TWELVE_MONTHS_NEW_SKU,
                TRIAL_TWELVE_MONTHS_SKU, TRIAL_TWELVE_MONTHS_NEW_SKU_NEW_PRICE -> {

                    Product.TrialTwelveMonths(item.name,
                        item.title,
                        item.description,
                        priceAmountUnit,
                        billingPeriod,
                        item.productId,
                        resolveUiPrice(currency, priceAmount.microsToUnit(), 12),
                        null,
                        item.toPriceForEntirePeriod(),
                        priceAmount,
                        currency)
                }

                THREE_MONTHS_SKU, THREE_MONTHS_ID -> {
                    Product.ThreeMonths(item.name,
                            item.title,
                            item.description,
                            priceAmountUnit,
                            billingPeriod,
                            item.productId,
                        resolveUiPrice(currency, priceAmount.microsToUnit(), 3),
                            null,
                        item.toPriceForEntirePeriod(),
                        priceAmount,
                        currency)
                }
                "com.lorbetra.welvolor.iap.subscription.monthly" -> {
                    Product.OneMonth(item.name,
                            item.title,
                            item.description,
                            priceAmountUnit,
                            billingPeriod,
                            item.productId,
                        resolveUiPrice(currency, priceAmount.microsToUnit(), 1),
                            null,
                        item.toPriceForEntirePeriod(),
                        priceAmount,
                        currency)
                }
                else -> {
                    null
                }
            }

            // The result keeps the input order minus unmatched items; an empty input gives an
            // empty list.
            product?.let { resultList.add(product) }
        }
        return resultList
    }

    private fun resolveCurrencySymbol(currencyCode: String) =
        currencyProvider.getCurrency(currencyCode).symbol

    /**
     * Example: 59.99 with months 12 formats about 4.999. Callers here pass 1, 3 or 12; Double
     * division by 0 would give Infinity rather than throwing.
     */
    fun resolveUiPrice(currencyCode: String, priceAmount: Double, months: Int): String {
        val currencySymbol = resolveCurrencySymbol(currencyCode)
        return (priceAmount / months).toPrice(currencySymbol)
    }

    /**
     * Takes the absolute value, so a negative amount loses its sign. Keeps two decimal places
     * through keepDecimalPlacesWithoutRounding and appends the symbol with no space.
     */
    private fun Double.toPrice(ccode: String): String {
        val keepDecimalPlacesWithoutRounding = Math.abs(this).keepDecimalPlacesWithoutRounding(2).toString()
        return "$keepDecimalPlacesWithoutRounding$ccode"
    }

    companion object {
        const val THREE_MONTHS_SKU = "com.lorbetra.welvolor.iap.subscription.quarterly"
        const val THREE_MONTHS_ID = "p3m_20180611"

        const val TWELVE_MONTHS_ID = "p1y_20180611"
        const val TWELVE_MONTHS_SKU = "com.lorbetra.welvolor.iap.subscription.yearly_3"
        const val TWELVE_MONTHS_SKU_NEW = "com.lorbetra.welvolor.iap.subscription.yearly_7"

        const val TRIAL_TWELVE_MONTHS_NEW_SKU = "com.lorbetra.welvolor.iap.subscription.yearly_6"
        const val TRIAL_TWELVE_MONTHS_NEW_ID = "p1y_20190611_trial"

        const val TRIAL_TWELVE_MONTHS_SKU = "com.lorbetra.welvolor.iap.subscription.yearly_5"
        const val TRIAL_TWELVE_MONTHS_ID = "p1y_20190611_trial"

        const val TRIAL_TWELVE_MONTHS_NEW_SKU_NEW_PRICE = "com.lorbetra.welvolor.iap.subscription.yearly_8"
    }
}
