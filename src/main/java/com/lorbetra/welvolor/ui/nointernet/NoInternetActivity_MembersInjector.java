/*
 * Sets NoInternetActivity's paywall and navigator fields. injectMembers takes one value from each
 * provider and passes it to the static setters, which can also be called on their own.
 */
package com.lorbetra.welvolor.ui.nointernet;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoInternetActivity_MembersInjector implements MembersInjector<NoInternetActivity> {
  private final Provider<PayWall> paywallProvider;

  private final Provider<Navigator> navigatorProvider;

  public NoInternetActivity_MembersInjector(Provider<PayWall> paywallProvider,
      Provider<Navigator> navigatorProvider) {
    this.paywallProvider = paywallProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NoInternetActivity> create(Provider<PayWall> paywallProvider,
      Provider<Navigator> navigatorProvider) {
    return new NoInternetActivity_MembersInjector(paywallProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NoInternetActivity instance) {
    // Each call asks the providers again, so whether instances are shared depends on how those
    // providers are scoped.
    injectPaywall(instance, paywallProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPaywall(NoInternetActivity instance, PayWall paywall) {
    // Writes the field directly, so the field must be visible from this package.
    instance.paywall = paywall;
  }

  public static void injectNavigator(NoInternetActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
