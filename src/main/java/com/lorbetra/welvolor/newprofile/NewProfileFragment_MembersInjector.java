/*
 * Fills the navigator and view-model-factory fields of an already created NewProfileFragment from
 * two providers that the constructor or create stores. injectMembers takes one value from each
 * provider and writes it through the matching static setter; a caller can also use a setter alone
 * to set one field.
 */
package com.lorbetra.welvolor.newprofile;

import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileFragment_MembersInjector implements MembersInjector<NewProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public NewProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new NewProfileFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  public static void injectNavigator(NewProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(NewProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each call asks both providers again, so whether the fragment shares an object with others
   * depends on how the provider is bound. The fields are written directly, so they must stay
   * visible from this package.
   */
  @Override
  public void injectMembers(NewProfileFragment instance) {

    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
