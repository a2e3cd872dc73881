/*
 * Supplies the CurrencyProvider, creating a new CurrencyProviderImpl on each call; that class
 * holds no state.
 */
package com.lorbetra.welvolor.core.di;

import com.lorbetra.welvolor.core.currency.CurrencyProvider;
import com.lorbetra.welvolor.core.currency.CurrencyProviderImpl;

public final class CoreModule {

    public final CurrencyProvider provideCurrencyProvider() {
        return new CurrencyProviderImpl();
    }

}
