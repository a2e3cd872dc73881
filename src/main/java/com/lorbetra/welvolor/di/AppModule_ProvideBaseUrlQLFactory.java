/*
 * Exposes the String from AppModule.provideBaseUrlQL as an injectable value. It needs no inputs
 * besides the module.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import app.util.CoreUtils;

public final class AppModule_ProvideBaseUrlQLFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideBaseUrlQLFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideBaseUrlQLFactory create(AppModule module) {
    return new AppModule_ProvideBaseUrlQLFactory(module);
  }

  public static String provideBaseUrlQL(AppModule module) {
    String baseUrl = module.provideBaseUrlQL();
    CoreUtils.checkNonNullResult(baseUrl);
    return baseUrl;
  }

  @Override
  public String get() {
    // Each call asks the module again.
    return provideBaseUrlQL(module);
  }
}
