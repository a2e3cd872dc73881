/*
 * Fills the dependency fields of an MdSettingsActivity from four stored Dagger providers. The
 * constructor or create only keeps the providers, and nothing is resolved until injectMembers
 * runs. Then each provider is asked for one value, which is handed to the matching static inject
 * method, and that method assigns the activity's field directly. The static inject methods can
 * also be called on their own to set a single field without the other providers.
 */
package com.lorbetra.welvolor.settings;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MdSettingsActivity_MembersInjector implements MembersInjector<MdSettingsActivity> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks each one again.
   * Whether the activity then gets a shared object or a new one depends on how that Provider is
   * bound.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MdSettingsPresenter> presenterProvider;

  private final Provider<LocaleUpdater> localeUpdaterProvider;

  public MdSettingsActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MdSettingsPresenter> presenterProvider,
      Provider<LocaleUpdater> localeUpdaterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.localeUpdaterProvider = localeUpdaterProvider;
  }

  public static MembersInjector<MdSettingsActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MdSettingsPresenter> presenterProvider,
      Provider<LocaleUpdater> localeUpdaterProvider) {
    return new MdSettingsActivity_MembersInjector(userRepositoryProvider, navigatorProvider, presenterProvider, localeUpdaterProvider);
  }

  @Override
  public void injectMembers(MdSettingsActivity instance) {
    // Fields are filled in the order written, each get() running just before its assignment. If a
    // get() throws, the fields after it keep whatever value they already had.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLocaleUpdater(instance, localeUpdaterProvider.get());
  }

  public static void injectUserRepository(MdSettingsActivity instance,
      UserRepository userRepository) {
    // Plain field assignment means the activity field must not be private; this class lives in the
    // same package for that reason. A null argument is not checked and is stored as given.
    instance.userRepository = userRepository;
  }

  public static void injectNavigator(MdSettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(MdSettingsActivity instance,
      MdSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocaleUpdater(MdSettingsActivity instance,
      LocaleUpdater localeUpdater) {
    instance.localeUpdater = localeUpdater;
  }
}
