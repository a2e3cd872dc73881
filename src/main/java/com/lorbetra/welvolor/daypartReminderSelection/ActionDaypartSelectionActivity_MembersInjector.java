/*
 * Fills the dependency fields of an ActionDaypartSelectionActivity from five Dagger providers. The
 * constructor, or the static create factory, stores the providers. injectMembers then asks each
 * provider for a value and hands it to a static setter that assigns one field on the activity. The
 * static setters can also be called on their own to set a single field without going through a
 * provider.
 */
package com.lorbetra.welvolor.daypartReminderSelection;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionDaypartSelectionActivity_MembersInjector
    implements MembersInjector<ActionDaypartSelectionActivity> {
  /**
   * Each provider is held for the injector's lifetime and is queried again on every injectMembers
   * call, never cached here.
   */
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<DayPartRepository> daypartRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * No null checks are made, so a null provider is accepted here and only fails with a
   * NullPointerException once injectMembers calls get on it.
   */
  public ActionDaypartSelectionActivity_MembersInjector(
      Provider<SendEvent> sendEventProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.daypartRepositoryProvider = daypartRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Same as the constructor; it only returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ActionDaypartSelectionActivity> create(
      Provider<SendEvent> sendEventProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new ActionDaypartSelectionActivity_MembersInjector(
        sendEventProvider,
        dayActionsUseCaseProvider,
        dayPartingStatusProvider,
        daypartRepositoryProvider,
        navigatorProvider);
  }

  /**
   * Providers are read in a fixed order, from sendEvent through navigator. If one get call throws,
   * the fields after it stay unset while earlier ones are already assigned.
   */
  @Override
  public void injectMembers(ActionDaypartSelectionActivity instance) {
    injectSendEvent(instance, sendEventProvider.get());
    injectDayActionsUseCase(instance, dayActionsUseCaseProvider.get());
    injectDayPartingStatus(instance, dayPartingStatusProvider.get());
    injectDaypartRepository(instance, daypartRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(
      ActionDaypartSelectionActivity instance, SendEvent sendEvent) {
    // A plain field write from the same package, so the activity field must not be private; the
    // same holds for every setter below.
    instance.sendEvent = sendEvent;
  }

  public static void injectDayActionsUseCase(
      ActionDaypartSelectionActivity instance, DayActionsUseCase dayActionsUseCase) {
    instance.dayActionsUseCase = dayActionsUseCase;
  }

  public static void injectDayPartingStatus(
      ActionDaypartSelectionActivity instance, DayPartingStatus dayPartingStatus) {
    instance.dayPartingStatus = dayPartingStatus;
  }

  public static void injectDaypartRepository(
      ActionDaypartSelectionActivity instance, DayPartRepository daypartRepository) {
    instance.daypartRepository = daypartRepository;
  }

  public static void injectNavigator(ActionDaypartSelectionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
