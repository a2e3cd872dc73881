/*
 * Returns the LocaleUpdater given by AppModule.provideLocaleDelegate, passing no arguments. The
 * value is checked with CoreUtils.checkNonNullResult before it is handed back.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.core.utils.LocaleUpdater;

import app.util.CoreUtils;

public final class AppModule_ProvideLocaleDelegateFactory implements Factory<LocaleUpdater> {
  private final AppModule module;

  public AppModule_ProvideLocaleDelegateFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideLocaleDelegateFactory create(AppModule module) {
    return new AppModule_ProvideLocaleDelegateFactory(module);
  }

  public static LocaleUpdater provideLocaleDelegate(AppModule module) {
    LocaleUpdater updater = module.provideLocaleDelegate();
    CoreUtils.checkNonNullResult(updater);
    return updater;
  }

  @Override
  public LocaleUpdater get() {
    // Any sharing of one LocaleUpdater across callers is decided in the module, because this call
    // does no caching.
    return provideLocaleDelegate(module);
  }
}
