/*
 * Sets the presenter and navigator fields of a FavoriteLibraryWorkoutsFragment from two Dagger
 * providers. The constructor and create only capture the providers. injectMembers resolves both
 * and delegates to the static setters, which can also be called on their own to set a single
 * field.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteLibraryWorkoutsFragment_MembersInjector implements MembersInjector<FavoriteLibraryWorkoutsFragment> {
  private final Provider<FavoriteWorkoutsPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public FavoriteLibraryWorkoutsFragment_MembersInjector(
      Provider<FavoriteWorkoutsPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FavoriteLibraryWorkoutsFragment> create(
      Provider<FavoriteWorkoutsPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new FavoriteLibraryWorkoutsFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  /**
   * The presenter is resolved and assigned before the navigator, so if the presenter provider
   * throws, the navigator field is left untouched.
   */
  @Override
  public void injectMembers(FavoriteLibraryWorkoutsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(FavoriteLibraryWorkoutsFragment instance,
      FavoriteWorkoutsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this assigns the field directly and overwrites any navigator the
   * fragment already held.
   */
  public static void injectNavigator(FavoriteLibraryWorkoutsFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
