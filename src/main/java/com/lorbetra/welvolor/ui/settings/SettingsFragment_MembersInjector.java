/*
 * Dagger member injector for SettingsFragment. It fills the two @Inject fields from their
 * providers, taking one value from each on every injectMembers call.
 */
package com.lorbetra.welvolor.ui.settings;

import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PayWall> payWallProvider;

  public SettingsFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<PayWall> payWallProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.payWallProvider = payWallProvider;
  }

  /**
   * Static factory that wraps the two providers in a new injector.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<UserRepository> userRepositoryProvider, Provider<PayWall> payWallProvider) {
    return new SettingsFragment_MembersInjector(userRepositoryProvider, payWallProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPayWall(instance, payWallProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to be non-private and this class to sit in
   * the same package.
   */
  public static void injectUserRepository(SettingsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPayWall(SettingsFragment instance, PayWall payWall) {
    instance.payWall = payWall;
  }
}
