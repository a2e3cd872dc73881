/*
 * Fills the presenter, navigator and event-sender fields of a ChallengeDetailActivity from three
 * providers. injectMembers takes one value from each provider and assigns it straight to the
 * activity's field. The static inject methods set a single field each, so a field can be set
 * without the others. Because another class assigns these fields directly, they cannot be private
 * in the activity.
 */
package com.lorbetra.welvolor.challengedetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeDetailActivity_MembersInjector
    implements MembersInjector<ChallengeDetailActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether activities share an
   * instance depends on how the provider is scoped, not on this class.
   */
  private final Provider<ChallengeDetailPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  public ChallengeDetailActivity_MembersInjector(
      Provider<ChallengeDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public void injectMembers(ChallengeDetailActivity instance) {
    // Fields are fetched and assigned in presenter, navigator, send-event order; if a provider
    // throws, the fields after it are left unset.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static MembersInjector<ChallengeDetailActivity> create(
      Provider<ChallengeDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider) {
    return new ChallengeDetailActivity_MembersInjector(presenterProvider, navigatorProvider, sendEventProvider);
  }

  public static void injectNavigator(
      ChallengeDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(
      ChallengeDetailActivity instance, ChallengeDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(
      ChallengeDetailActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
