/*
 * Dagger members injector that fills the viewModelFactory field of a GoalWeightDialogFragment with
 * a GoalWeightVmFactory taken from a provider.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalWeightDialogFragment_MembersInjector implements MembersInjector<GoalWeightDialogFragment> {
    private final Provider<GoalWeightVmFactory> viewModelFactoryProvider;

    public GoalWeightDialogFragment_MembersInjector(Provider<GoalWeightVmFactory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static MembersInjector<GoalWeightDialogFragment> create(Provider<GoalWeightVmFactory> provider) {
        return new GoalWeightDialogFragment_MembersInjector(provider);
    }

    public static void injectViewModelFactory(GoalWeightDialogFragment goalWeightDialogFragment, GoalWeightVmFactory goalWeightVmFactory) {
        // Direct field assignment, so viewModelFactory must not be private in the fragment; any
        // earlier value is replaced.
        goalWeightDialogFragment.viewModelFactory = goalWeightVmFactory;
    }

    public void injectMembers(GoalWeightDialogFragment goalWeightDialogFragment) {
        // The provider is asked on every injection; whether it returns a fresh factory or a shared
        // one depends on how it is bound.
        injectViewModelFactory(goalWeightDialogFragment, this.viewModelFactoryProvider.get());
    }
}
