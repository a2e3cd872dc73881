/*
 * Fills four fields of an already created NPSActivity: the NPS repository, the navigator, the
 * paywall and the event sender. The injector holds one provider per field, set by the constructor
 * or create. injectMembers takes one value from each provider and writes it through the static
 * setter for that field. A setter can also be called alone to set one field directly.
 */
package com.lorbetra.welvolor.npsrating;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.npsrating.service.NpsRepository;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NPSActivity_MembersInjector implements MembersInjector<NPSActivity> {
  private final Provider<NpsRepository> npsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<SendEvent> sendEventProvider;

  public NPSActivity_MembersInjector(Provider<NpsRepository> npsRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    this.npsRepositoryProvider = npsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.payWallProvider = payWallProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<NPSActivity> create(Provider<NpsRepository> npsRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    return new NPSActivity_MembersInjector(npsRepositoryProvider, navigatorProvider, payWallProvider, sendEventProvider);
  }

  public static void injectNavigator(NPSActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNpsRepository(NPSActivity instance, NpsRepository npsRepository) {
    instance.npsRepository = npsRepository;
  }

  public static void injectPayWall(NPSActivity instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectSendEvent(NPSActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  /**
   * Runs in the order repository, navigator, paywall, event sender. None of the setters reads
   * another field, so the order only affects when each provider's get is called. Values are not
   * cached, so every call consults all four providers again.
   */
  @Override
  public void injectMembers(NPSActivity instance) {

    injectNpsRepository(instance, npsRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPayWall(instance, payWallProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }
}
