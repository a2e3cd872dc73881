/*
 * Resolves currencies through java.util.Currency and logs failures with Timber instead of
 * throwing. An unknown currency code yields the USD instance. A locale whose currency cannot be
 * resolved yields an empty code instead.
 */
package com.lorbetra.welvolor.core.currency

import java.util.Currency
import java.util.Locale
import timber.log.Timber

class CurrencyProviderImpl : CurrencyProvider {

    override fun getCurrency(currencyCode: String): Currency {
        return try {
            Currency.getInstance(currencyCode)
        } catch (e: Exception) {
            Timber.e(e, "User locale is unsupported. Falling back to USD")
            Currency.getInstance("USD")
        }
    }

    override fun getCurrencyCode(locale: Locale): String {
        return try {
            Currency.getInstance(locale).currencyCode
        } catch (e: Exception) {
            Timber.e(e, "User locale is unsupported. Falling back to empty string")
            ""
        }
    }
}
