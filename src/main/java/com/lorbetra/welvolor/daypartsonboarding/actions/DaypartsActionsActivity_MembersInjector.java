/*
 * Fills the presenter, navigator and sendEvent fields of a DaypartsActionsActivity from three
 * Dagger providers. The constructor or create stores the providers, and injectMembers later asks
 * each provider for one instance and assigns it through the matching static inject method. The
 * static inject methods can also set a single field without going through the providers.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsActionsActivity_MembersInjector implements MembersInjector<DaypartsActionsActivity> {
  /**
   * Asked for a value on every injectMembers call, so whether activities share one presenter
   * depends on how this provider is bound.
   */
  private final Provider<DaypartsActionsContract.Presenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DaypartsActionsActivity_MembersInjector(
      Provider<DaypartsActionsContract.Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<DaypartsActionsActivity> create(
      Provider<DaypartsActionsContract.Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    return new DaypartsActionsActivity_MembersInjector(presenterProvider, navigatorProvider, sendEventProvider);
  }

  public static void injectNavigator(DaypartsActionsActivity instance, Navigator navigator) {
    // Assigns the field directly, so the activity's field must be visible from this package rather
    // than private.
    instance.navigator = navigator;
  }

  public static void injectPresenter(DaypartsActionsActivity instance,
      DaypartsActionsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DaypartsActionsActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(DaypartsActionsActivity instance) {
    // Fields are set in a fixed order: presenter, then navigator, then sendEvent; a provider that
    // throws leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }
}
