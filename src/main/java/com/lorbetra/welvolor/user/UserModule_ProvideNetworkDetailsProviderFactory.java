/*
 * Wraps UserModule.provideNetworkDetailsProvider as a factory. Each get() reads the Context
 * provider once, passes the Context to the module, and returns the result after a null check.
 * Because the module method builds a new NetworkDetailsProviderImpl every time, successive get()
 * calls return distinct objects.
 */
package com.lorbetra.welvolor.user;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserModule_ProvideNetworkDetailsProviderFactory implements Factory<NetworkDetailsProvider> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_ProvideNetworkDetailsProviderFactory(UserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkDetailsProvider get() {
    return provideNetworkDetailsProvider(module, contextProvider.get());
  }

  public static UserModule_ProvideNetworkDetailsProviderFactory create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_ProvideNetworkDetailsProviderFactory(module, contextProvider);
  }

  public static NetworkDetailsProvider provideNetworkDetailsProvider(UserModule instance,
      Context context) {
    NetworkDetailsProvider provider = instance.provideNetworkDetailsProvider(context);
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // here.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
