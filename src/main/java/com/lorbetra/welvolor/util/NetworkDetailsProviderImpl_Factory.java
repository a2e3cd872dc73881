/*
 * Dagger factory that builds a new NetworkDetailsProviderImpl each time get is called, using a
 * Context supplied by the injected provider.
 */
package com.lorbetra.welvolor.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkDetailsProviderImpl_Factory implements Factory<NetworkDetailsProviderImpl> {
  private final Provider<Context> contextProvider;

  public NetworkDetailsProviderImpl_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkDetailsProviderImpl get() {  
    // The Context is read from the provider on each call, not when the factory is built.
    return new NetworkDetailsProviderImpl(contextProvider.get());
  }

  /**
   * Static creator that wraps the provider in a new factory.
   */
  public static Factory<NetworkDetailsProviderImpl> create(Provider<Context> contextProvider) {  
    return new NetworkDetailsProviderImpl_Factory(contextProvider);
  }
}
