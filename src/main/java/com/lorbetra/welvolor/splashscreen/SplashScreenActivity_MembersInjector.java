/*
 * Copies five dependencies into a SplashScreenActivity's fields, one from each provider stored at
 * construction. injectMembers calls get on each provider once and passes the result to the
 * matching static setter, in this order: device data, user repository, presenter, navigator, user
 * manager. The static inject methods can also be called alone to set a single field.
 */
package com.lorbetra.welvolor.splashscreen;

import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SplashScreenPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Only stores the providers, so no dependency is built until injectMembers runs.
   */
  public SplashScreenActivity_MembersInjector(Provider<DeviceData> deviceDataProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SplashScreenPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<UserManager> userManagerProvider) {
    this.deviceDataProvider = deviceDataProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<DeviceData> deviceDataProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SplashScreenPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<UserManager> userManagerProvider) {
    return new SplashScreenActivity_MembersInjector(deviceDataProvider, userRepositoryProvider, presenterProvider, navigatorProvider, userManagerProvider);
  }

  /**
   * Each static inject method assigns straight into a field of the activity, so those fields
   * cannot be private, and a null argument is stored as it is.
   */
  public static void injectDeviceData(SplashScreenActivity instance, DeviceData deviceData) {
    instance.deviceData = deviceData;
  }

  public static void injectNavigator(SplashScreenActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SplashScreenActivity instance, SplashScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserManager(SplashScreenActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserRepository(SplashScreenActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // get is called again on every injection, so whether the activity receives a shared or a fresh
    // object depends on how each provider was bound, not on this class.
    injectDeviceData(instance, deviceDataProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }
}
