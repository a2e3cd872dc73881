package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import app.util.CoreUtils;

/**
 * Supplies the REST base URL string from the module, as AppModule_ProvideBaseUrlQLFactory does
 * for the GraphQL one.
 */
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideBaseUrlFactory create(AppModule module) {
    return new AppModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(AppModule module) {
    String baseUrl = module.provideBaseUrl();
    CoreUtils.checkNonNullResult(baseUrl);
    return baseUrl;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }
}
