/*
 * Injects CurrentGoalsVmFactory into a CurrentGoalsFragment from a provider. Callers use
 * injectMembers, or the static setter directly.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentGoalsFragment_MembersInjector implements MembersInjector<CurrentGoalsFragment> {
    private final Provider<CurrentGoalsVmFactory> currentGoalsVmFactoryProvider;

    public CurrentGoalsFragment_MembersInjector(Provider<CurrentGoalsVmFactory> currentGoalsVmFactoryProvider) {
        this.currentGoalsVmFactoryProvider = currentGoalsVmFactoryProvider;
    }

    public static MembersInjector<CurrentGoalsFragment> create(Provider<CurrentGoalsVmFactory> currentGoalsVmFactoryProvider) {
        return new CurrentGoalsFragment_MembersInjector(currentGoalsVmFactoryProvider);
    }

    public void injectMembers(CurrentGoalsFragment currentGoalsFragment) {
        // The provider is queried on each injectMembers call, so each injection gets whatever that
        // provider returns at that moment.
        injectCurrentGoalsVmFactory(currentGoalsFragment, this.currentGoalsVmFactoryProvider.get());
    }

    public static void injectCurrentGoalsVmFactory(CurrentGoalsFragment currentGoalsFragment, CurrentGoalsVmFactory currentGoalsVmFactory) {
        // Writes the field directly, so the setter's null check is skipped.
        currentGoalsFragment.currentGoalsVmFactory = currentGoalsVmFactory;
    }
}
