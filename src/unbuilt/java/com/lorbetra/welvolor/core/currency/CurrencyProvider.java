/*
 * Looks up Currency objects by ISO 4217 code and by locale.
 */
package com.lorbetra.welvolor.core.currency;

import java.util.Currency;
import java.util.Locale;

public interface CurrencyProvider {

  Currency getCurrency(String currencyCode);

  String getCurrencyCode(Locale locale);

}
