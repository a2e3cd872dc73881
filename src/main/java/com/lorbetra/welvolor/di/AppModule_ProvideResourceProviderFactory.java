/*
 * Supplies a ResourceProvider by passing a context, pulled from the stored provider at get() time,
 * to AppModule.provideResourceProvider. The module's result goes through
 * CoreUtils.checkNonNullResult in the static method before it is returned.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;

import app.util.CoreUtils;

public final class AppModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideResourceProviderFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideResourceProviderFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceProviderFactory(module, contextProvider);
  }

  public static ResourceProvider provideResourceProvider(AppModule module, Context context) {
    ResourceProvider provider = module.provideResourceProvider(context);
    CoreUtils.checkNonNullResult(provider);
    return provider;
  }

  @Override
  public ResourceProvider get() {
    // No value is stored between calls. The context lookup and the module call repeat on every
    // get().
    return provideResourceProvider(module, contextProvider.get());
  }
}
