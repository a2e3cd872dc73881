/*
 * Fills the two injectable fields of a RootActivity from providers: injectMembers asks each
 * provider for a value, the view model factory first and then the navigator, and writes each
 * result straight into the activity's field. The static inject methods let a caller set one field
 * on its own with a value it already holds.
 */
package com.lorbetra.welvolor.ui.root;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<RootViewModelFactory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public RootActivity_MembersInjector(
      Provider<RootViewModelFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RootActivity> create(
      Provider<RootViewModelFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new RootActivity_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    // Each call to injectMembers asks the providers again, so injecting the same activity twice
    // may assign different objects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelFactory(RootActivity instance,
      RootViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(RootActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
