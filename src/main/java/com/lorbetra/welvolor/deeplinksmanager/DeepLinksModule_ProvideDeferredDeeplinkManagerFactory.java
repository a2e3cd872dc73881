/*
 * Builds a DeferredDeeplinkManager for Dagger. Each get() takes a Context from the injected
 * provider and passes it to the module's provideDeferredDeeplinkManager. Nothing is cached here,
 * so every call builds through the module again.
 */
package com.lorbetra.welvolor.deeplinksmanager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinksModule_ProvideDeferredDeeplinkManagerFactory
    implements Factory<DeferredDeeplinkManager> {
  private final DeepLinksModule module;

  private final Provider<Context> contextProvider;

  public DeepLinksModule_ProvideDeferredDeeplinkManagerFactory(
      DeepLinksModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeferredDeeplinkManager get() {
    // The Context is pulled only when a manager is requested, not when the factory is built. A
    // null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeferredDeeplinkManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeferredDeeplinkManager> create(
      DeepLinksModule module, Provider<Context> contextProvider) {
    return new DeepLinksModule_ProvideDeferredDeeplinkManagerFactory(module, contextProvider);
  }
}
