/*
 * Dagger members injector for StopTrainingFragment. create wraps a provider, and each
 * injectMembers call takes a factory from it and assigns it through the static
 * injectViewModelFactory. That static method can also be called on its own to set the field
 * directly.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injection for StopTrainingFragment.viewModelFactory, written like the other fragments'
 * members injectors.
 */
public final class StopTrainingFragment_MembersInjector implements MembersInjector<StopTrainingFragment> {
    private final Provider<StopTrainingVmFactory> viewModelFactoryProvider;

    public StopTrainingFragment_MembersInjector(Provider<StopTrainingVmFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<StopTrainingFragment> create(Provider<StopTrainingVmFactory> viewModelFactoryProvider) {
        return new StopTrainingFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(StopTrainingFragment instance) {
        // get() is called once per injection, so the provider's scope decides whether fragments
        // share a factory.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(StopTrainingFragment instance, StopTrainingVmFactory viewModelFactory) {
        // Kotlin gives a lateinit property's backing field the setter's visibility, which lets
        // Java assign it directly.
        instance.viewModelFactory = viewModelFactory;
    }
}
