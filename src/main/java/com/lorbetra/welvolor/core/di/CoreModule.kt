/*
 * Dagger module binding CurrencyProvider to a new CurrencyProviderImpl on each request, since the
 * provider is unscoped.
 */
package com.lorbetra.welvolor.core.di

import com.lorbetra.welvolor.core.currency.CurrencyProvider
import com.lorbetra.welvolor.core.currency.CurrencyProviderImpl
import dagger.Module
import dagger.Provides

@Module
class CoreModule {

    @Provides
    fun provideCurrencyProvider(): CurrencyProvider = CurrencyProviderImpl()
}
