/*
 * Contract for resolving a currency from its code and a currency code from a locale.
 */
package com.lorbetra.welvolor.core.currency

import java.util.Currency
import java.util.Locale

interface CurrencyProvider {
    fun getCurrency(currencyCode: String) : Currency
    fun getCurrencyCode(locale: Locale): String
}
