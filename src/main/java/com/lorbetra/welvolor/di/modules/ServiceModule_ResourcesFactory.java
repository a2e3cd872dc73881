/*
 * Supplies Android Resources to the dependency graph by passing a Context from the injected
 * provider to ServiceModule.resources. get() resolves the Context on each call, so the module
 * method runs once per request.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ServiceModule_ResourcesFactory implements Factory<Resources> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ResourcesFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return resources(module, contextProvider.get());
  }

  public static ServiceModule_ResourcesFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ResourcesFactory(module, contextProvider);
  }

  /**
   * A null from the module is turned into an exception here instead of flowing into injected
   * fields.
   */
  public static Resources resources(ServiceModule instance, Context context) {
    Resources resources = instance.resources(context);
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
