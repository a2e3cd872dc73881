/*
 * Fills the navigator, reservoir manager, intro content provider and event sender of an
 * IntroActivity for Dagger. Four providers are kept from construction, and injectMembers pulls one
 * value from each in that order. Each value goes to a public static setter that assigns the
 * activity's field, so those fields must be visible to this class, and each setter works without
 * the providers.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  /**
   * Named without the Provider suffix the other fields use, so it reads like the content object
   * itself, but it holds a Provider whose get yields the IntroContentProvider.
   */
  private final Provider<IntroContentProvider> introContentProvider;

  private final Provider<SendEvent> sendEventProvider;

  public IntroActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<IntroContentProvider> introContentProvider,
      Provider<SendEvent> sendEventProvider) {
    this.navigatorProvider = navigatorProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
    this.introContentProvider = introContentProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<Navigator> navigatorProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<IntroContentProvider> introContentProvider,
      Provider<SendEvent> sendEventProvider) {
    return new IntroActivity_MembersInjector(navigatorProvider, reservoirManagerProvider, introContentProvider, sendEventProvider);
  }

  /**
   * If a provider's get throws, the fields assigned before it stay set and the rest keep their
   * previous values.
   */
  @Override
  public void injectMembers(IntroActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectReservoirManager(instance, reservoirManagerProvider.get());
    injectIntroContentProvider(instance, introContentProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectNavigator(IntroActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectReservoirManager(IntroActivity instance,
      ReservoirManager reservoirManager) {
    instance.reservoirManager = reservoirManager;
  }

  /**
   * Takes the content object already obtained, not the provider field of the same name, and writes
   * it straight onto the activity.
   */
  public static void injectIntroContentProvider(IntroActivity instance,
      IntroContentProvider introContentProvider) {
    instance.introContentProvider = introContentProvider;
  }

  public static void injectSendEvent(IntroActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
