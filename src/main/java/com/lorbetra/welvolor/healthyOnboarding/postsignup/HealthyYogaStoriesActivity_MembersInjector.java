/*
 * Sets the five injected fields of a HealthyYogaStoriesActivity: the event sender, navigator,
 * paywall, day-parting status and login-status use case. For each call, injectMembers asks every
 * provider for one value and writes it straight into the activity's field through a static helper,
 * so those fields must be visible from this package. The static helpers are public, so other code
 * can set a single field without running the full injector.
 */
package com.lorbetra.welvolor.healthyOnboarding.postsignup;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthyYogaStoriesActivity_MembersInjector implements MembersInjector<HealthyYogaStoriesActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<DayPartingStatus> daypartingStatusProvider;

  private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

  public HealthyYogaStoriesActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider, Provider<PayWall> payWallProvider,
      Provider<DayPartingStatus> daypartingStatusProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider) {
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
    this.payWallProvider = payWallProvider;
    this.daypartingStatusProvider = daypartingStatusProvider;
    this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
  }

  @Override
  public void injectMembers(HealthyYogaStoriesActivity instance) {
    // Order is sendEvent, navigator, payWall, day-parting status, then login status; a provider
    // that throws stops the rest, leaving later fields unset.
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPayWall(instance, payWallProvider.get());
    injectDaypartingStatus(instance, daypartingStatusProvider.get());
    injectLoadUserLoginStatus(instance, loadUserLoginStatusProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector; the five providers are
   * stored, not called, until injectMembers runs.
   */
  public static MembersInjector<HealthyYogaStoriesActivity> create(
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider,
      Provider<PayWall> payWallProvider, Provider<DayPartingStatus> daypartingStatusProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider) {
    return new HealthyYogaStoriesActivity_MembersInjector(sendEventProvider, navigatorProvider, payWallProvider, daypartingStatusProvider, loadUserLoginStatusProvider);
  }

  /**
   * Plain field writes with no checks: whatever the caller passes, null included, lands on the
   * instance, and calling again overwrites the previous value.
   */
  public static void injectDaypartingStatus(HealthyYogaStoriesActivity instance,
      DayPartingStatus daypartingStatus) {
    instance.daypartingStatus = daypartingStatus;
  }

  public static void injectLoadUserLoginStatus(HealthyYogaStoriesActivity instance,
      LoadUserLoginStatusUseCase loadUserLoginStatus) {
    instance.loadUserLoginStatus = loadUserLoginStatus;
  }

  public static void injectNavigator(HealthyYogaStoriesActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPayWall(HealthyYogaStoriesActivity instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectSendEvent(HealthyYogaStoriesActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
