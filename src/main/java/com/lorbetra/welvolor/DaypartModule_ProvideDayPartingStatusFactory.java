/*
 * Yields the DayPartingStatus by passing the SharedPreferences from its provider to the module's
 * provideDayPartingStatus method, then checking that the result is non-null.
 */
package com.lorbetra.welvolor;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_ProvideDayPartingStatusFactory
    implements Factory<DayPartingStatus> {
  private final DaypartModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DaypartModule_ProvideDayPartingStatusFactory(
      DaypartModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DayPartingStatus get() {
    // Preferences are resolved on each call, so the status object is built from whichever
    // SharedPreferences instance the provider returns at that moment.
    return provideDayPartingStatus(module, preferencesProvider.get());
  }

  public static DaypartModule_ProvideDayPartingStatusFactory create(
      DaypartModule module, Provider<SharedPreferences> preferencesProvider) {
    return new DaypartModule_ProvideDayPartingStatusFactory(module, preferencesProvider);
  }

  public static DayPartingStatus provideDayPartingStatus(
      DaypartModule instance, SharedPreferences preferences) {
    DayPartingStatus dayPartingStatus = instance.provideDayPartingStatus(preferences);
    // A module that returns null makes this throw instead of handing null to callers.
    Preconditions.checkNotNullFromProvides(dayPartingStatus);
    return dayPartingStatus;
  }
}
