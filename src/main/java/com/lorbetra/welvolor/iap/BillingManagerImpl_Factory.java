/*
 * Dagger factory that builds a BillingManagerImpl. Each call to get() pulls a ProductResolver from
 * the provider and passes it to newInstance, so every call yields a new BillingManagerImpl.
 * create() wraps a provider, and newInstance lets callers construct one directly from a resolver.
 */
package com.lorbetra.welvolor.iap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerImpl_Factory implements Factory<BillingManagerImpl> {
  private final Provider<ProductResolver> productResolverProvider;

  public BillingManagerImpl_Factory(Provider<ProductResolver> productResolverProvider) {
    this.productResolverProvider = productResolverProvider;
  }

  @Override
  public BillingManagerImpl get() {
    return newInstance(productResolverProvider.get());
  }

  public static BillingManagerImpl_Factory create(
      Provider<ProductResolver> productResolverProvider) {
    return new BillingManagerImpl_Factory(productResolverProvider);
  }

  public static BillingManagerImpl newInstance(ProductResolver productResolver) {
    return new BillingManagerImpl(productResolver);
  }
}
