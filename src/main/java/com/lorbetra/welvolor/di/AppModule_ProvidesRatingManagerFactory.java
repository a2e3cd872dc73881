/*
 * Supplies a RatingsContract.Manager by handing AppModule.providesRatingManager the context taken
 * from the stored provider when get() runs. Unlike the other factories, it refers to
 * javax.inject.Provider through an import, but the flow is the same.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.ratings.RatingsContract;

import javax.inject.Provider;

import app.util.CoreUtils;

public final class AppModule_ProvidesRatingManagerFactory implements Factory<RatingsContract.Manager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRatingManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesRatingManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesRatingManagerFactory(module, contextProvider);
  }

  /**
   * The module result is passed to CoreUtils.checkNonNullResult before it is returned.
   */
  public static RatingsContract.Manager providesRatingManager(AppModule module, Context context) {
    RatingsContract.Manager manager = module.providesRatingManager(context);
    CoreUtils.checkNonNullResult(manager);
    return manager;
  }

  @Override
  public RatingsContract.Manager get() {
    // A fresh context and a fresh module call happen on each invocation.
    return providesRatingManager(module, contextProvider.get());
  }
}
