/*
 * Performs field injection for AppUpdateActivity. injectMembers takes one Navigator and one
 * AppUpdateManager from the providers and writes them into the activity's public fields through
 * the two static helpers. create only stores the providers for later calls.
 */
package com.lorbetra.welvolor.appupdater.ui;

import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateActivity_MembersInjector implements MembersInjector<AppUpdateActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public AppUpdateActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  public static MembersInjector<AppUpdateActivity> create(Provider<Navigator> navigatorProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new AppUpdateActivity_MembersInjector(navigatorProvider, appUpdateManagerProvider);
  }

  @Override
  public void injectMembers(AppUpdateActivity instance) {
    // Navigator is fetched and set before AppUpdateManager. Each injectMembers call reads both
    // providers again, so injecting a second activity may give it different instances.
    injectNavigator(instance, navigatorProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
  }

  public static void injectNavigator(AppUpdateActivity instance, Navigator navigator) {
    // This is a plain field write, so it only compiles while navigator and appUpdateManager stay
    // non-private in AppUpdateActivity.
    instance.navigator = navigator;
  }

  public static void injectAppUpdateManager(AppUpdateActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}
