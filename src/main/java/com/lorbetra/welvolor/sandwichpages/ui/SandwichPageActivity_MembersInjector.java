/*
 * Injects three fields into a SandwichPageActivity: a Navigator, a SandwichPagePresenter and a
 * SendEvent. The instance holds one Dagger Provider per field. injectMembers reads each provider
 * once and hands the value to a matching static setter that writes straight into the activity's
 * field. Because the setters are static and public, code that already holds the values can fill
 * the fields without going through the providers.
 */
package com.lorbetra.welvolor.sandwichpages.ui;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SandwichPageActivity_MembersInjector implements MembersInjector<SandwichPageActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SandwichPagePresenter> presenterProvider;

  private final Provider<SendEvent> sendEventProvider;

  public SandwichPageActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SandwichPagePresenter> presenterProvider, Provider<SendEvent> sendEventProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<SandwichPageActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SandwichPagePresenter> presenterProvider,
      Provider<SendEvent> sendEventProvider) {
    return new SandwichPageActivity_MembersInjector(navigatorProvider, presenterProvider, sendEventProvider);
  }

  /**
   * The steps run in the order navigator, presenter, sendEvent. A provider that throws stops
   * injection part-way, leaving the later fields unset. Each call asks the providers afresh.
   */
  @Override
  public void injectMembers(SandwichPageActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  /**
   * These setters are plain field writes with no null check, so a null argument simply leaves the
   * field null.
   */
  public static void injectNavigator(SandwichPageActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SandwichPageActivity instance,
      SandwichPagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(SandwichPageActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
