/*
 * Dagger members injector for DaypartsIntroActivity. It keeps providers for the navigator,
 * experiments repository and event sender. On injectMembers it takes one instance from each
 * provider and stores it in the activity's matching public field through the static inject
 * methods. Each static method can also be called alone to set a single field.
 */
package com.lorbetra.welvolor.daypartsonboarding;

import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsIntroActivity_MembersInjector implements MembersInjector<DaypartsIntroActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DaypartsIntroActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    this.navigatorProvider = navigatorProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<DaypartsIntroActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    return new DaypartsIntroActivity_MembersInjector(navigatorProvider, experimentsRepositoryProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(DaypartsIntroActivity instance) {
    // Fields are filled in the order navigator, experiments repository, event sender, each from a
    // fresh get() call. Once this returns, the activity's getters no longer throw unless a
    // provider returned null.
    injectNavigator(instance, navigatorProvider.get());
    injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectNavigator(DaypartsIntroActivity instance, Navigator navigator) {
    // This is a plain assignment. A null argument is kept and later shows up as the getter's
    // uninitialized-property exception.
    instance.navigator = navigator;
  }

  public static void injectExperimentsRepository(DaypartsIntroActivity instance,
      ExperimentsRepository experimentsRepository) {
    instance.experimentsRepository = experimentsRepository;
  }

  public static void injectSendEvent(DaypartsIntroActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
