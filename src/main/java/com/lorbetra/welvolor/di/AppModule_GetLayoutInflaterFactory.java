/*
 * Produces a LayoutInflater for injection by asking AppModule.getLayoutInflater, using a context
 * taken from the stored provider at the moment get() is called.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;
import android.view.LayoutInflater;

import app.util.CoreUtils;

public final class AppModule_GetLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final AppModule module;

  private final javax.inject.Provider<Context> ctxProvider;

  public AppModule_GetLayoutInflaterFactory(
      AppModule module, javax.inject.Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  public static AppModule_GetLayoutInflaterFactory create(
      AppModule module, javax.inject.Provider<Context> ctxProvider) {
    return new AppModule_GetLayoutInflaterFactory(module, ctxProvider);
  }

  /**
   * This is usable without a factory instance when the context is already at hand; the result is
   * checked with CoreUtils.checkNonNullResult.
   */
  public static LayoutInflater getLayoutInflater(AppModule module, Context ctx) {
    LayoutInflater layoutInflater = module.getLayoutInflater(ctx);
    CoreUtils.checkNonNullResult(layoutInflater);
    return layoutInflater;
  }

  @Override
  public LayoutInflater get() {
    // The context is read fresh on each call, and there is no caching.
    return getLayoutInflater(module, ctxProvider.get());
  }
}
