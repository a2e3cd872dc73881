/*
 * Writes the presenter, navigator and event sender into a ChallengeDetailActivity, calling each
 * provider's get() once every time injectMembers runs. The static inject methods set one field
 * each from a value already at hand, and create builds the injector from the same three providers.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeDetailActivity_MembersInjector implements MembersInjector<ChallengeDetailActivity> {

  // Providers are kept rather than values, so each injection asks them again.
  private final Provider<ChallengeDetailPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  public ChallengeDetailActivity_MembersInjector(Provider<ChallengeDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<ChallengeDetailActivity> create(
      Provider<ChallengeDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    return new ChallengeDetailActivity_MembersInjector(presenterProvider, navigatorProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(ChallengeDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  // These setters assign the activity's fields directly, so those fields must stay visible to this
  // package.
  public static void injectNavigator(ChallengeDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(ChallengeDetailActivity instance,
      ChallengeDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(ChallengeDetailActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
