/*
 * Gives an already created NPSFeatureActivity its NPS repository, navigator, paywall and event
 * sender. It has the same layout as the NPSActivity injector. The constructor or create captures
 * one provider per field, and injectMembers reads each provider and assigns the result through
 * that field's static setter.
 */
package com.lorbetra.welvolor.npsrating;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.npsrating.service.NpsRepository;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NPSFeatureActivity_MembersInjector implements MembersInjector<NPSFeatureActivity> {
  private final Provider<NpsRepository> npsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<SendEvent> sendEventProvider;

  public NPSFeatureActivity_MembersInjector(Provider<NpsRepository> npsRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    this.npsRepositoryProvider = npsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.payWallProvider = payWallProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<NPSFeatureActivity> create(
      Provider<NpsRepository> npsRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<PayWall> payWallProvider, Provider<SendEvent> sendEventProvider) {
    return new NPSFeatureActivity_MembersInjector(npsRepositoryProvider, navigatorProvider, payWallProvider, sendEventProvider);
  }

  public static void injectNavigator(NPSFeatureActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the field directly, so NPSFeatureActivity must keep npsRepository reachable from this
   * package. There is no null check, so a null argument is stored as is.
   */
  public static void injectNpsRepository(NPSFeatureActivity instance,
      NpsRepository npsRepository) {
    instance.npsRepository = npsRepository;
  }

  public static void injectPayWall(NPSFeatureActivity instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectSendEvent(NPSFeatureActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  /**
   * Each run makes four provider calls in the order below. If a provider throws, injection stops:
   * the fields set before it keep their new values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(NPSFeatureActivity instance) {

    injectNpsRepository(instance, npsRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPayWall(instance, payWallProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }
}
