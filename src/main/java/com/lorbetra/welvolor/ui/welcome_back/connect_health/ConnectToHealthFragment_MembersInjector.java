/*
 * Fills the fragment's two @Inject fields. injectMembers calls get once on each provider and
 * passes the value to a static setter that writes the field directly, first the fit manager and
 * then the view model factory. The static setters can also be called alone to set a single field.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import com.lorbetra.welvolor.googlefit.GoogleFitManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectToHealthFragment_MembersInjector implements MembersInjector<ConnectToHealthFragment> {
  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<ConnectToHealthVmFactory> viewModelFactoryProvider;

  public ConnectToHealthFragment_MembersInjector(
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<ConnectToHealthVmFactory> viewModelFactoryProvider) {
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectToHealthFragment> create(
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<ConnectToHealthVmFactory> viewModelFactoryProvider) {
    return new ConnectToHealthFragment_MembersInjector(googleFitManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Whether the two values are new or shared instances depends on how each provider is bound.
   */
  public void injectMembers(ConnectToHealthFragment instance) {
    injectGoogleFitManager(instance, googleFitManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectGoogleFitManager(ConnectToHealthFragment instance,
      GoogleFitManager googleFitManager) {
    instance.googleFitManager = googleFitManager;
  }

  public static void injectViewModelFactory(ConnectToHealthFragment instance,
      ConnectToHealthVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
