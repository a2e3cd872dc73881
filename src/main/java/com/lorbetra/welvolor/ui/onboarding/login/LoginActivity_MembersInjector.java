/*
 * Fills the presenter and navigator fields of an already created LoginActivity from Dagger
 * providers, so the activity can be built by the platform and wired afterwards. injectMembers asks
 * each provider for a value on every call, presenter first, then navigator; the static inject
 * methods let other wiring code set a single field directly.
 */
package com.lorbetra.welvolor.ui.onboarding.login;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements
        MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<Navigator> navigatorProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider,
                                         Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Only wraps the two providers; neither is called until injectMembers runs.
     */
    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider,
                                                        Provider<Navigator> navigatorProvider) {
        return new LoginActivity_MembersInjector(presenterProvider, navigatorProvider);
    }

    public static void injectNavigator(LoginActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(LoginActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }
}
