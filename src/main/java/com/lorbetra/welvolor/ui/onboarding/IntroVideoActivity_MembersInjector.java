/*
 * Fills the navigator, event sender, reservoir manager and performance tracker of an
 * IntroVideoActivity for Dagger. The constructor or create keeps four providers, and injectMembers
 * takes one value from each, in that order, and passes it to a public static setter that writes
 * the activity field directly. Because these setters assign fields from another class, those
 * fields on IntroVideoActivity cannot be private. The setters can also be called on their own,
 * without the providers.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroVideoActivity_MembersInjector implements MembersInjector<IntroVideoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * No null checks: a null provider throws a NullPointerException only once injectMembers reaches
   * its get call.
   */
  public IntroVideoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static MembersInjector<IntroVideoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new IntroVideoActivity_MembersInjector(navigatorProvider, sendEventProvider, reservoirManagerProvider, performanceTrackerProvider);
  }

  /**
   * get is called afresh on every injection, and a provider that throws leaves the fields before
   * it set and the ones after it untouched.
   */
  @Override
  public void injectMembers(IntroVideoActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectReservoirManager(instance, reservoirManagerProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
  }

  /**
   * Plain assignment with no check, so a null value replaces any navigator already on the
   * activity.
   */
  public static void injectNavigator(IntroVideoActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(IntroVideoActivity instance,
      SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectReservoirManager(IntroVideoActivity instance,
      ReservoirManager reservoirManager) {
    instance.reservoirManager = reservoirManager;
  }

  public static void injectPerformanceTracker(IntroVideoActivity instance,
      PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }
}
