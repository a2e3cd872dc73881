/*
 * Factory for the CurrencyProvider binding that delegates to CoreModule.provideCurrencyProvider.
 * It keeps the module it was created with and calls the module method each time get() runs.
 * CoreModule returns a new CurrencyProviderImpl on every call.
 */
package com.lorbetra.welvolor.core.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.core.currency.CurrencyProvider;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideCurrencyProviderFactory implements Factory<CurrencyProvider> {
  private final CoreModule module;

  public CoreModule_ProvideCurrencyProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public CurrencyProvider get() {
    return provideCurrencyProvider(module);
  }

  public static CoreModule_ProvideCurrencyProviderFactory create(CoreModule module) {
    return new CoreModule_ProvideCurrencyProviderFactory(module);
  }

  public static CurrencyProvider provideCurrencyProvider(CoreModule instance) {
    CurrencyProvider provider = instance.provideCurrencyProvider();
    // Fails at once if the module method returns null, instead of passing null on to injected
    // classes.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
