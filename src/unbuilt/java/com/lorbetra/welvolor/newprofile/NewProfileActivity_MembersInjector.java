/*
 * Supplies an already created NewProfileActivity with a navigator, an event sender and a
 * day-parting status. These come from providers that the constructor or create stores.
 * injectMembers pulls one value per provider and passes it to a static setter that assigns the
 * matching field. Callers can also use the setters directly with values they already have.
 */
package com.lorbetra.welvolor.newprofile;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileActivity_MembersInjector implements MembersInjector<NewProfileActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> daypartingStatusProvider;

  public NewProfileActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<DayPartingStatus> daypartingStatusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.daypartingStatusProvider = daypartingStatusProvider;
  }

  public static MembersInjector<NewProfileActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<DayPartingStatus> daypartingStatusProvider) {
    return new NewProfileActivity_MembersInjector(navigatorProvider, sendEventProvider, daypartingStatusProvider);
  }

  public static void injectDaypartingStatus(NewProfileActivity instance,
      DayPartingStatus daypartingStatus) {
    instance.daypartingStatus = daypartingStatus;
  }

  public static void injectNavigator(NewProfileActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(NewProfileActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  /**
   * Sets the navigator first, then the event sender, then the day-parting status. If a provider
   * throws, the fields set before it keep their values and the later ones stay as they were. Every
   * call asks all three providers again.
   */
  @Override
  public void injectMembers(NewProfileActivity instance) {

    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectDaypartingStatus(instance, daypartingStatusProvider.get());
  }
}
