/*
 * Wraps java.util.Currency lookups so that failures are logged and replaced by fallback values
 * instead of being thrown.
 */
package com.lorbetra.welvolor.core.currency;

import logging.Logger2;

import java.util.Currency;
import java.util.Locale;

import checks.NullChecks;

public final class CurrencyProviderImpl implements CurrencyProvider {

    @Override
    public Currency getCurrency(String currencyCode) {
        NullChecks.checkParameterNotNull(currencyCode, "currencyCode");
        try {
            // A code that is not a known currency throws IllegalArgumentException, which the catch
            // turns into the USD currency.
            return Currency.getInstance(currencyCode);
        } catch (Exception e) {
            Logger2.logger.e(e, "User locale is unsupported. Falling back to USD");
            return Currency.getInstance("USD");
        }
    }

    @Override
    public String getCurrencyCode(Locale locale) {
        NullChecks.checkParameterNotNull(locale, "locale");
        try {
            // A locale with no country throws. A country without a currency yields null, so
            // getCurrencyCode then throws a NullPointerException, which is also caught here.
            return Currency.getInstance(locale).getCurrencyCode();
        } catch (Exception e) {
            Logger2.logger.e(e, "User locale is unsupported. Falling back to empty string");
            // If this empty result is passed to getCurrency, it lands in that method's catch and
            // gives USD.
            return "";
        }
    }

}
