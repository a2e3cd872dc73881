/*
 * Supplies the android.os.Handler returned by AppModule.providesHandler, which takes no inputs.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.os.Handler;

import app.util.CoreUtils;

public final class AppModule_ProvidesHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvidesHandlerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesHandlerFactory create(AppModule module) {
    return new AppModule_ProvidesHandlerFactory(module);
  }

  public static Handler providesHandler(AppModule module) {
    Handler handler = module.providesHandler();
    CoreUtils.checkNonNullResult(handler);
    return handler;
  }

  @Override
  public Handler get() {
    // The factory does no caching, so each get() is a new module call.
    return providesHandler(module);
  }
}
