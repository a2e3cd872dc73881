/*
 * Dagger factory for ProductResolver. Each call to get() takes a CurrencyProvider from its
 * provider and builds a new ProductResolver through newInstance. create() wraps the provider, and
 * newInstance allows direct construction from an existing CurrencyProvider.
 */
package com.lorbetra.welvolor.iap;

import com.lorbetra.welvolor.core.currency.CurrencyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductResolver_Factory implements Factory<ProductResolver> {
  private final Provider<CurrencyProvider> currencyProvider;

  public ProductResolver_Factory(Provider<CurrencyProvider> currencyProvider) {
    this.currencyProvider = currencyProvider;
  }

  @Override
  public ProductResolver get() {
    return newInstance(currencyProvider.get());
  }

  public static ProductResolver_Factory create(Provider<CurrencyProvider> currencyProvider) {
    return new ProductResolver_Factory(currencyProvider);
  }

  public static ProductResolver newInstance(CurrencyProvider currencyProvider) {
    return new ProductResolver(currencyProvider);
  }
}
