/*
 * Hands a FitnessLevelFragment its FitnessLevelVmFactory: the injector keeps a Provider, and
 * injectMembers pulls one factory and stores it in the fragment's viewModelFactory field. That
 * factory builds view models by reflection from a ProfileManager and a SendEvent.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FitnessLevelFragment_MembersInjector implements MembersInjector<FitnessLevelFragment> {
  private final Provider<FitnessLevelVmFactory> viewModelFactoryProvider;

  public FitnessLevelFragment_MembersInjector(
      Provider<FitnessLevelVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FitnessLevelFragment> create(
      Provider<FitnessLevelVmFactory> viewModelFactoryProvider) {
    return new FitnessLevelFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FitnessLevelFragment instance) {
    // The provider is asked on each injection, so re-injecting the same fragment replaces its
    // factory field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FitnessLevelFragment instance,
      FitnessLevelVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
