/*
 * Builds a ShowNewTodayBannerUserCase for Dagger by pulling a Context from the held provider each
 * time get is called.
 */
package com.lorbetra.welvolor.workoutlist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowNewTodayBannerUserCase_Factory implements Factory<ShowNewTodayBannerUserCase> {
  private final Provider<Context> contextProvider;

  public ShowNewTodayBannerUserCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowNewTodayBannerUserCase get() {
    // Each call makes a new instance and fetches the Context at that moment, not when the factory
    // was made.
    return new ShowNewTodayBannerUserCase(contextProvider.get());
  }

  public static Factory<ShowNewTodayBannerUserCase> create(Provider<Context> contextProvider) {
    return new ShowNewTodayBannerUserCase_Factory(contextProvider);
  }
}
