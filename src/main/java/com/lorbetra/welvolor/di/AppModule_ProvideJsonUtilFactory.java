/*
 * Provides ActivityUtils.ReadJsonUtil by giving AppModule.provideJsonUtil the context taken from
 * the stored provider at get() time. The static provideJsonUtil performs the call and the non-null
 * check, so it can be used directly when a context is already at hand.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.util.ActivityUtils;

import app.util.CoreUtils;

public final class AppModule_ProvideJsonUtilFactory implements Factory<ActivityUtils.ReadJsonUtil> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideJsonUtilFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideJsonUtilFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideJsonUtilFactory(module, contextProvider);
  }

  public static ActivityUtils.ReadJsonUtil provideJsonUtil(AppModule module, Context context) {
    ActivityUtils.ReadJsonUtil util = module.provideJsonUtil(context);
    CoreUtils.checkNonNullResult(util);
    return util;
  }

  @Override
  public ActivityUtils.ReadJsonUtil get() {
    // The context provider and the module are both called again on each get(), and no result is
    // kept between calls.
    return provideJsonUtil(module, contextProvider.get());
  }
}
