/*
 * Builds an ExplorePresenter from an event sender and a day-parting status; get pulls a value from
 * both providers on each call and passes them to newInstance, which calls the constructor.
 */
package com.lorbetra.welvolor.ui.home.explore;

import dagger.internal.Factory;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  public ExplorePresenter_Factory(Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
  }

  @Override
  public ExplorePresenter get() {
    // Nothing is cached here, so whether repeated calls share dependencies depends on the
    // providers passed in.
    return newInstance(sendEventProvider.get(), dayPartingStatusProvider.get());
  }

  public static ExplorePresenter_Factory create(Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    return new ExplorePresenter_Factory(sendEventProvider, dayPartingStatusProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ExplorePresenter newInstance(SendEvent sendEvent,
      DayPartingStatus dayPartingStatus) {
    return new ExplorePresenter(sendEvent, dayPartingStatus);
  }
}
