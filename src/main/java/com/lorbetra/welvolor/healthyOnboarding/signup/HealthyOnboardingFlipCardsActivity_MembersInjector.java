/*
 * Sets the four injected fields of a HealthyOnboardingFlipCardsActivity: navigator, event sender,
 * paywall and day-parting status. injectMembers fetches one value from each provider per call and
 * assigns it through the matching public static helper. The create() method only stores the
 * providers, so no value is requested until an activity is injected.
 */
package com.lorbetra.welvolor.healthyOnboarding.signup;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthyOnboardingFlipCardsActivity_MembersInjector implements MembersInjector<HealthyOnboardingFlipCardsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  public HealthyOnboardingFlipCardsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
  }

  @Override
  public void injectMembers(HealthyOnboardingFlipCardsActivity instance) {
    // Navigator is fetched first here, before sendEvent, so if a provider throws, the fields after
    // it in this order stay unset; repeated calls replace earlier values.
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectPayWall(instance, payWallProvider.get());
    injectDayPartingStatus(instance, dayPartingStatusProvider.get());
  }

  public static MembersInjector<HealthyOnboardingFlipCardsActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider, Provider<DayPartingStatus> dayPartingStatusProvider) {
    return new HealthyOnboardingFlipCardsActivity_MembersInjector(navigatorProvider, sendEventProvider, payWallProvider, dayPartingStatusProvider);
  }

  /**
   * Writes the field named dayPartingStatus, with a capital P, unlike the yoga stories injector's
   * daypartingStatus; each helper must match its activity's field name exactly.
   */
  public static void injectDayPartingStatus(HealthyOnboardingFlipCardsActivity instance,
      DayPartingStatus dayPartingStatus) {
    instance.dayPartingStatus = dayPartingStatus;
  }

  public static void injectNavigator(HealthyOnboardingFlipCardsActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPayWall(HealthyOnboardingFlipCardsActivity instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectSendEvent(HealthyOnboardingFlipCardsActivity instance,
      SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
