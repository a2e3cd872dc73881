/*
 * Delivers the concrete NetworkDetailsProviderImpl, not an interface, by handing
 * AppModule.provideNetworkDetailsProvider the context read from the stored provider when get() is
 * called. The static method holds the module call and the non-null check, so callers that already
 * have a context can bypass the factory instance.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.core.utils.NetworkDetailsProviderImpl;

import app.util.CoreUtils;

public final class AppModule_ProvideNetworkDetailsProviderFactory implements Factory<NetworkDetailsProviderImpl> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideNetworkDetailsProviderFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideNetworkDetailsProviderFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkDetailsProviderFactory(module, contextProvider);
  }

  public static NetworkDetailsProviderImpl provideNetworkDetailsProvider(AppModule module,
      Context context) {
    NetworkDetailsProviderImpl impl = module.provideNetworkDetailsProvider(context);
    CoreUtils.checkNonNullResult(impl);
    return impl;
  }

  @Override
  public NetworkDetailsProviderImpl get() {
    // Each call queries the context provider first and then invokes the module, so two get() calls
    // run the module twice.
    return provideNetworkDetailsProvider(module, contextProvider.get());
  }
}
