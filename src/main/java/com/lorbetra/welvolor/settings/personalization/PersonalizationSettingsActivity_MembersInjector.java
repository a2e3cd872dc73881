/*
 * Fills the viewModelFactory field of a PersonalizationSettingsActivity after the activity exists,
 * using a provider supplied at construction. injectMembers asks the provider for a factory on each
 * call and hands it to the static injectViewModelFactory, which can also be called directly with a
 * ready factory.
 */
package com.lorbetra.welvolor.settings.personalization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalizationSettingsActivity_MembersInjector implements MembersInjector<PersonalizationSettingsActivity> {
  private final Provider<PersonalizationSettingsVmFactory> viewModelFactoryProvider;

  public PersonalizationSettingsActivity_MembersInjector(
      Provider<PersonalizationSettingsVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PersonalizationSettingsActivity> create(
      Provider<PersonalizationSettingsVmFactory> viewModelFactoryProvider) {
    return new PersonalizationSettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PersonalizationSettingsActivity instance) {
    // A new get() happens per injection, so whether activities share one factory depends on how
    // the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PersonalizationSettingsActivity instance,
      PersonalizationSettingsVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
