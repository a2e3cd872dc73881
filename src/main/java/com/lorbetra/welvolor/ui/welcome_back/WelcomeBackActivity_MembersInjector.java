/*
 * Fills the two injected fields of WelcomeBackActivity, the Google Fit manager and the view-model
 * factory, by direct field assignment. injectMembers reads each provider once per call and assigns
 * in that order. The static inject methods can also be used one at a time. The fields must be
 * reachable from this package, since they are set without setters.
 */
package com.lorbetra.welvolor.ui.welcome_back;

import com.lorbetra.welvolor.googlefit.GoogleFitManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeBackActivity_MembersInjector implements MembersInjector<WelcomeBackActivity> {
  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<WelcomeBackActivityVmFactory> viewModelFactoryProvider;

  public WelcomeBackActivity_MembersInjector(Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<WelcomeBackActivityVmFactory> viewModelFactoryProvider) {
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WelcomeBackActivity> create(
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<WelcomeBackActivityVmFactory> viewModelFactoryProvider) {
    return new WelcomeBackActivity_MembersInjector(googleFitManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeBackActivity instance) {
    // Must run before the activity uses either field.
    injectGoogleFitManager(instance, googleFitManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectGoogleFitManager(WelcomeBackActivity instance,
      GoogleFitManager googleFitManager) {
    instance.googleFitManager = googleFitManager;
  }

  public static void injectViewModelFactory(WelcomeBackActivity instance,
      WelcomeBackActivityVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
