/*
 * Fills the four dependency fields of an existing SettingsActivity under Dagger's MembersInjector
 * contract. Four Providers are stored at construction. injectMembers takes one value from each and
 * hands it to a static setter that assigns the field directly, in the order repository, navigator,
 * presenter, locale updater. The static setters can also be called alone with a value already in
 * hand.
 */
package com.lorbetra.welvolor.settings;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    /**
     * Set at construction and read only inside injectMembers. The static inject methods never
     * touch any of the four providers.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<SettingsPresenter> presenterProvider;

    private final Provider<LocaleUpdater> localeUpdaterProvider;

    public SettingsActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
                                            Provider<Navigator> navigatorProvider, Provider<SettingsPresenter> presenterProvider,
                                            Provider<LocaleUpdater> localeUpdaterProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
        this.localeUpdaterProvider = localeUpdaterProvider;
    }

    /**
     * Same as the constructor, but returns the result as the MembersInjector interface type.
     */
    public static MembersInjector<SettingsActivity> create(Provider<UserRepository> userRepositoryProvider, Provider<Navigator> navigatorProvider, Provider<SettingsPresenter> presenterProvider,
                                                           Provider<LocaleUpdater> localeUpdaterProvider) {
        return new SettingsActivity_MembersInjector(userRepositoryProvider, navigatorProvider, presenterProvider, localeUpdaterProvider);
    }

    /**
     * Assigns the activity's field directly, so that field must stay non-private and in this
     * package. The other three inject methods work the same way.
     */
    public static void injectUserRepository(SettingsActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectNavigator(SettingsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLocaleUpdater(SettingsActivity instance, LocaleUpdater localeUpdater) {
        instance.localeUpdater = localeUpdater;
    }

    /**
     * Calls each provider once per injection, in a fixed order, with no null checks. Whether the
     * activity gets a shared or a fresh object depends on each provider.
     */
    public void injectMembers(SettingsActivity instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectLocaleUpdater(instance, localeUpdaterProvider.get());
    }
}
