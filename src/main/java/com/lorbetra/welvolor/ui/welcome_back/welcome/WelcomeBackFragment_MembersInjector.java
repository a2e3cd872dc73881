/*
 * Dagger members injector for WelcomeBackFragment. It holds a provider of WelcomeBackVmFactory. On
 * each injectMembers call it takes one value from that provider and writes it into the fragment's
 * viewModelFactory field through the static injectViewModelFactory helper.
 */
package com.lorbetra.welvolor.ui.welcome_back.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeBackFragment_MembersInjector implements MembersInjector<WelcomeBackFragment> {
    private final Provider<WelcomeBackVmFactory> viewModelFactoryProvider;

    public WelcomeBackFragment_MembersInjector(Provider<WelcomeBackVmFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WelcomeBackFragment> create(Provider<WelcomeBackVmFactory> viewModelFactoryProvider) {
        return new WelcomeBackFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(WelcomeBackFragment welcomeBackFragment, WelcomeBackVmFactory welcomeBackVmFactory) {
        welcomeBackFragment.viewModelFactory = welcomeBackVmFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WelcomeBackFragment welcomeBackFragment) {
        // Each injection calls get() again, so whether fragments share one factory depends on how
        // the bound provider is scoped.
        injectViewModelFactory(welcomeBackFragment, this.viewModelFactoryProvider.get());
    }
}
