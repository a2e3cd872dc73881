/*
 * Fills the activity's viewModelFactory field from a provider. injectMembers asks the provider for
 * a value on each call and assigns it through the static helper.
 */
package com.lorbetra.welvolor.settings.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsActivity_MembersInjector implements MembersInjector<AccountSettingsActivity> {
  private final Provider<AccountSettingsVmFactory> viewModelFactoryProvider;

  public AccountSettingsActivity_MembersInjector(Provider<AccountSettingsVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountSettingsActivity> create(
      Provider<AccountSettingsVmFactory> viewModelFactoryProvider) {
    return new AccountSettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Writes the field directly rather than through setViewModelFactory, so the field has to stay
   * accessible from this package.
   */
  public static void injectViewModelFactory(
          AccountSettingsActivity instance, AccountSettingsVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AccountSettingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
