/*
 * Supplies SetUserProperty by calling AnalyticsModule.setUserProperty with a Context from its
 * provider. get() and the static setUserProperty share the same null check on the module's result.
 */
package com.lorbetra.welvolor.analytics;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnalyticsModule_SetUserPropertyFactory implements Factory<SetUserProperty> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_SetUserPropertyFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SetUserProperty get() {
    // Asks the provider for the Context on each call before delegating to the static method.
    return setUserProperty(module, contextProvider.get());
  }

  public static AnalyticsModule_SetUserPropertyFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_SetUserPropertyFactory(module, contextProvider);
  }

  /**
   * Static counterpart of get(). The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static SetUserProperty setUserProperty(AnalyticsModule instance, Context context) {
    SetUserProperty property = instance.setUserProperty(context);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(property);
    return property;
  }
}
