/*
 * Fills DownloadsActivity's injectable fields after the activity exists. injectMembers asks each
 * provider for a value and writes the presenter first, then the navigator. The static inject
 * methods assign the fields directly, which compiles only because those fields are visible inside
 * this package.
 */
package com.lorbetra.welvolor.downloads;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadsActivity_MembersInjector implements MembersInjector<DownloadsActivity> {
  private final Provider<DownloadsPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public DownloadsActivity_MembersInjector(Provider<DownloadsPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DownloadsActivity> create(
      Provider<DownloadsPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new DownloadsActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DownloadsActivity instance) {
    // Each injection pulls a value from its provider at this moment, so whether presenter and
    // navigator are shared is decided by the providers, not here.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(DownloadsActivity instance,
      DownloadsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(DownloadsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
