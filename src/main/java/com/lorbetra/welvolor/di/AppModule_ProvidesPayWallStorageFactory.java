/*
 * Provides PayWallStorage by passing AppModule.providesPayWallStorage a context read from the
 * stored provider at get() time. The static providesPayWallStorage does the call and the
 * CoreUtils.checkNonNullResult step, so it also works for callers that already hold a context.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.paywall.PayWallStorage;

import app.util.CoreUtils;

public final class AppModule_ProvidesPayWallStorageFactory implements Factory<PayWallStorage> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvidesPayWallStorageFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesPayWallStorageFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvidesPayWallStorageFactory(module, contextProvider);
  }

  public static PayWallStorage providesPayWallStorage(AppModule module, Context context) {
    PayWallStorage storage = module.providesPayWallStorage(context);
    CoreUtils.checkNonNullResult(storage);
    return storage;
  }

  @Override
  public PayWallStorage get() {
    // Both the context lookup and the module call run on every get(), and nothing is kept between
    // calls.
    return providesPayWallStorage(module, contextProvider.get());
  }
}
