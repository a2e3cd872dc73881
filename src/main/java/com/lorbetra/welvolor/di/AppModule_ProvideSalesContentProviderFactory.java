/*
 * Produces a SalesContentProvider from AppModule.provideSalesContentProvider. Its input is a
 * DayPartingStatus taken from the stored provider when get() is called, not when the factory is
 * built, so the status in force at that moment is the one used.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.sales.SalesContentProvider;

import app.util.CoreUtils;

public final class AppModule_ProvideSalesContentProviderFactory implements Factory<SalesContentProvider> {
  private final AppModule module;

  private final javax.inject.Provider<DayPartingStatus> daypartingStatusProvider;

  public AppModule_ProvideSalesContentProviderFactory(AppModule module,
      javax.inject.Provider<DayPartingStatus> daypartingStatusProvider) {
    this.module = module;
    this.daypartingStatusProvider = daypartingStatusProvider;
  }

  public static AppModule_ProvideSalesContentProviderFactory create(AppModule module,
      javax.inject.Provider<DayPartingStatus> daypartingStatusProvider) {
    return new AppModule_ProvideSalesContentProviderFactory(module, daypartingStatusProvider);
  }

  /**
   * Holds the only module call and the non-null check. This lets callers that already have a
   * DayPartingStatus skip the provider.
   */
  public static SalesContentProvider provideSalesContentProvider(AppModule module,
      DayPartingStatus daypartingStatus) {
    SalesContentProvider provider = module.provideSalesContentProvider(daypartingStatus);
    CoreUtils.checkNonNullResult(provider);
    return provider;
  }

  @Override
  public SalesContentProvider get() {
    // The status provider is asked again on each call, so a later get() may see a different
    // status.
    return provideSalesContentProvider(module, daypartingStatusProvider.get());
  }
}
