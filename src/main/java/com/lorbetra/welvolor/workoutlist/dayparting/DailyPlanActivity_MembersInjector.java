/*
 * Fills the four dependency fields of a DailyPlanActivity that already exists, drawing each value
 * from its own Provider. The constructor or create stores the providers. Later, injectMembers
 * pulls one value from each provider and hands it to the matching static inject method, which
 * writes straight into the activity's field. Because these are plain field assignments from the
 * same package, those activity fields cannot be private.
 */
package com.lorbetra.welvolor.workoutlist.dayparting;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyPlanActivity_MembersInjector implements MembersInjector<DailyPlanActivity> {
  /**
   * Providers are stored without null checks; a null one only fails, with a NullPointerException,
   * when injectMembers calls get on it.
   */
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DailyPlanPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  public DailyPlanActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<DailyPlanPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
  }

  public static MembersInjector<DailyPlanActivity> create(Provider<SendEvent> sendEventProvider,
      Provider<DailyPlanPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    return new DailyPlanActivity_MembersInjector(sendEventProvider, presenterProvider, navigatorProvider, dayPartingStatusProvider);
  }

  /**
   * These static setters let a caller assign one field from a value it already holds, without
   * going through a provider.
   */
  public static void injectDayPartingStatus(DailyPlanActivity instance,
      DayPartingStatus dayPartingStatus) {
    instance.dayPartingStatus = dayPartingStatus;
  }

  public static void injectNavigator(DailyPlanActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(DailyPlanActivity instance,
      DailyPlanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DailyPlanActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(DailyPlanActivity instance) {
    // Each injectMembers call asks every provider once, in the order sendEvent, presenter,
    // navigator, dayPartingStatus, so any creation work inside those providers runs in that order
    // too.
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDayPartingStatus(instance, dayPartingStatusProvider.get());
  }
}
