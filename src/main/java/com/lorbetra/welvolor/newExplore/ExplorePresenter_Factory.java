/*
 * Builds ExplorePresenter instances for Dagger from a SendEvent provider and a DayPartingStatus
 * provider, which are stored at construction and only resolved when get is called.
 */
package com.lorbetra.welvolor.newExplore;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  public ExplorePresenter_Factory(
      Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
  }

  @Override
  public ExplorePresenter get() {
    return new ExplorePresenter(sendEventProvider.get(), dayPartingStatusProvider.get());
  }

  public static Factory<ExplorePresenter> create(
      Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    return new ExplorePresenter_Factory(sendEventProvider, dayPartingStatusProvider);
  }
}
