/*
 * Fills the navigator, sendEvent and payWall fields of a GoodlifeExploreActivity. The injector
 * keeps providers rather than values, so injectMembers asks each provider again on every call, in
 * the order navigator, sendEvent, payWall. The static inject methods let a caller set a single
 * field from a value it already holds, bypassing the providers.
 */
package com.lorbetra.welvolor.goodlifeExploreTab;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodlifeExploreActivity_MembersInjector implements MembersInjector<GoodlifeExploreActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  public GoodlifeExploreActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
  }

  /**
   * Equivalent to calling the constructor. The returned injector can be reused across activity
   * instances.
   */
  public static MembersInjector<GoodlifeExploreActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider) {
    return new GoodlifeExploreActivity_MembersInjector(navigatorProvider, sendEventProvider, payWallProvider);
  }

  @Override
  public void injectMembers(GoodlifeExploreActivity instance) {
    instance.navigator = navigatorProvider.get();
    instance.sendEvent = sendEventProvider.get();
    instance.payWall = payWallProvider.get();
  }

  /**
   * The activity's fields must be reachable from this package for these direct assignments to
   * compile.
   */
  public static void injectNavigator(GoodlifeExploreActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(GoodlifeExploreActivity instance,
      SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPayWall(GoodlifeExploreActivity instance,
      PayWall payWall) {
    instance.payWall = payWall;
  }
}
