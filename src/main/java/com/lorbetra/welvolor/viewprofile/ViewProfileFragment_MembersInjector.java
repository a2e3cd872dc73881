/*
 * Sets the presenter and navigator fields of an existing ViewProfileFragment from two providers.
 * create wraps the providers, and injectMembers pulls one value from each on every call. The
 * static inject methods each assign a single field from a value the caller supplies.
 */
package com.lorbetra.welvolor.viewprofile;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewProfileFragment_MembersInjector implements MembersInjector<ViewProfileFragment> {
  private final Provider<ViewProfilePresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public ViewProfileFragment_MembersInjector(
      Provider<ViewProfilePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ViewProfileFragment> create(
      Provider<ViewProfilePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new ViewProfileFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ViewProfileFragment instance) {
    // The presenter is requested before the navigator. Whether repeated injections share one
    // presenter depends on what its provider returns.
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(ViewProfileFragment instance, ViewProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(ViewProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
