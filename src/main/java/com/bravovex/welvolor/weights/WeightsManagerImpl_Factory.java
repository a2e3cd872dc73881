/*
 * Builds a new WeightsManagerImpl for Dagger on every get call by passing one TokenProvider and
 * one WeightsApiClient, each taken from its held provider, to the constructor.
 */
package com.bravovex.welvolor.weights;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightsManagerImpl_Factory implements Factory<WeightsManagerImpl> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<WeightsApiClient> serviceProvider;

  public WeightsManagerImpl_Factory(
      Provider<TokenProvider> tokenProvider, Provider<WeightsApiClient> serviceProvider) {
    this.tokenProvider = tokenProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WeightsManagerImpl get() {
    // Nothing is cached here: each call asks both providers again and builds a new manager, so
    // whether the dependencies are shared is up to the providers.
    return new WeightsManagerImpl(tokenProvider.get(), serviceProvider.get());
  }

  public static Factory<WeightsManagerImpl> create(
      Provider<TokenProvider> tokenProvider, Provider<WeightsApiClient> serviceProvider) {
    return new WeightsManagerImpl_Factory(tokenProvider, serviceProvider);
  }
}
