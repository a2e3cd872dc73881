/*
 * Sets the presenter and navigator fields of a SharingActivity from two providers that are stored
 * at construction. injectMembers takes one value from each provider for each call and assigns it
 * through the static setters, which write the activity's fields directly.
 */
package com.lorbetra.welvolor.sharing.ui;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingActivity_MembersInjector implements MembersInjector<SharingActivity> {
  private final Provider<ShareActivityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public SharingActivity_MembersInjector(Provider<ShareActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SharingActivity> create(
      Provider<ShareActivityPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new SharingActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SharingActivity instance) {
    // The presenter is set before the navigator. Both values come fresh from their providers, so
    // reuse across activities depends only on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(SharingActivity instance, ShareActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SharingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
