/*
 * Dagger members injector that sets the vmFactory field of an InputWeightFragment from a provider
 * of InputWeightVmFactory.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputWeightFragment_MembersInjector implements MembersInjector<InputWeightFragment> {
  private final Provider<InputWeightVmFactory> vmFactoryProvider;

  public InputWeightFragment_MembersInjector(Provider<InputWeightVmFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<InputWeightFragment> create(
      Provider<InputWeightVmFactory> vmFactoryProvider) {
    return new InputWeightFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(InputWeightFragment instance) {
    // Queries the provider once for each fragment injected.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(InputWeightFragment instance,
      InputWeightVmFactory vmFactory) {
    // Plain field write, so vmFactory must be visible to this package; an earlier value is
    // overwritten.
    instance.vmFactory = vmFactory;
  }
}
