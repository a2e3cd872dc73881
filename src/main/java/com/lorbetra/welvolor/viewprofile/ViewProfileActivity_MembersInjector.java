/*
 * Fills the navigator, sendEvent and daypartingStatus fields of a ViewProfileActivity that already
 * exists, because the injector receives the instance rather than building it. A caller makes the
 * injector through create with three providers, then calls injectMembers on an activity. Each call
 * asks every provider for a value again, so whether activities share objects depends on the
 * providers. The static inject methods set one field from a value the caller already holds.
 */
package com.lorbetra.welvolor.viewprofile;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewProfileActivity_MembersInjector implements MembersInjector<ViewProfileActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> daypartingStatusProvider;

  public ViewProfileActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> daypartingStatusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.daypartingStatusProvider = daypartingStatusProvider;
  }

  public static MembersInjector<ViewProfileActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> daypartingStatusProvider) {
    return new ViewProfileActivity_MembersInjector(
        navigatorProvider, sendEventProvider, daypartingStatusProvider);
  }

  /**
   * Fields are set in declaration order (navigator, sendEvent, daypartingStatus). If a provider's
   * get throws, the fields after it stay unset on the instance.
   */
  @Override
  public void injectMembers(ViewProfileActivity instance) {
    instance.navigator = navigatorProvider.get();
    instance.sendEvent = sendEventProvider.get();
    instance.daypartingStatus = daypartingStatusProvider.get();
  }

  /**
   * Sets the navigator field directly with a resolved value and consults no provider.
   */
  public static void injectNavigator(ViewProfileActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(ViewProfileActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectDaypartingStatus(ViewProfileActivity instance, DayPartingStatus daypartingStatus) {
    instance.daypartingStatus = daypartingStatus;
  }
}
