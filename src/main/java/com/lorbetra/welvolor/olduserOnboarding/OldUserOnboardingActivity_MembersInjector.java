/*
 * Fills five fields of an OldUserOnboardingActivity from Dagger providers. A caller builds the
 * injector through create or the constructor, which only store one provider per dependency, then
 * calls injectMembers on each activity instance. Each field then gets the value returned by its
 * provider's get() at that moment. The static inject methods each write one field, so they can
 * also be called on their own. They assign the fields directly, so those fields cannot be private.
 */
package com.lorbetra.welvolor.olduserOnboarding;

import com.lorbetra.welvolor.CreateDailyPlanUseCase;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldUserOnboardingActivity_MembersInjector implements MembersInjector<OldUserOnboardingActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> daypartingStatusProvider;

  private final Provider<CreateDailyPlanUseCase> createDailyPlanUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  public OldUserOnboardingActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider, Provider<DayPartingStatus> daypartingStatusProvider,
      Provider<CreateDailyPlanUseCase> createDailyPlanUseCaseProvider,
      Provider<UserManager> userManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.daypartingStatusProvider = daypartingStatusProvider;
    this.createDailyPlanUseCaseProvider = createDailyPlanUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Returns the same injector the constructor would build. Nothing is fetched from the providers
   * until injectMembers runs.
   */
  public static MembersInjector<OldUserOnboardingActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> daypartingStatusProvider,
      Provider<CreateDailyPlanUseCase> createDailyPlanUseCaseProvider,
      Provider<UserManager> userManagerProvider) {
    return new OldUserOnboardingActivity_MembersInjector(navigatorProvider, sendEventProvider, daypartingStatusProvider, createDailyPlanUseCaseProvider, userManagerProvider);
  }

  /**
   * Calls the providers in a fixed order: navigator, event sender, dayparting status, daily-plan
   * use case, then user manager. If one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(OldUserOnboardingActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectDaypartingStatus(instance, daypartingStatusProvider.get());
    injectCreateDailyPlanUseCase(instance, createDailyPlanUseCaseProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Overwrites any value the field already holds, and a null argument is stored as given.
   */
  public static void injectNavigator(OldUserOnboardingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(OldUserOnboardingActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectDaypartingStatus(OldUserOnboardingActivity instance,
      DayPartingStatus daypartingStatus) {
    instance.daypartingStatus = daypartingStatus;
  }

  public static void injectCreateDailyPlanUseCase(OldUserOnboardingActivity instance,
      CreateDailyPlanUseCase createDailyPlanUseCase) {
    instance.createDailyPlanUseCase = createDailyPlanUseCase;
  }

  public static void injectUserManager(OldUserOnboardingActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
