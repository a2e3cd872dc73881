package com.lorbetra.welvolor.settings.healthconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthConnectSettingsActivity_MembersInjector implements MembersInjector<HealthConnectSettingsActivity> {
  private final Provider<HealthConnectSettingsVmFactory> viewModelFactoryProvider;

  public HealthConnectSettingsActivity_MembersInjector(
      Provider<HealthConnectSettingsVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HealthConnectSettingsActivity> create(
      Provider<HealthConnectSettingsVmFactory> viewModelFactoryProvider) {
    return new HealthConnectSettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HealthConnectSettingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HealthConnectSettingsActivity instance,
      HealthConnectSettingsVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
