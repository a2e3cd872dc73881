/*
 * Injects a FavoriteListsPresenter into the presenter field of a FavoriteLibraryListsFragment,
 * using a provider held from construction and queried once per injectMembers call.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteLibraryListsFragment_MembersInjector implements MembersInjector<FavoriteLibraryListsFragment> {
  private final Provider<FavoriteListsPresenter> presenterProvider;

  public FavoriteLibraryListsFragment_MembersInjector(
      Provider<FavoriteListsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteLibraryListsFragment> create(
      Provider<FavoriteListsPresenter> presenterProvider) {
    return new FavoriteLibraryListsFragment_MembersInjector(presenterProvider);
  }

  /**
   * Any presenter already set is replaced, so injecting twice leaves the fragment with whatever
   * the provider returned the second time.
   */
  @Override
  public void injectMembers(FavoriteLibraryListsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FavoriteLibraryListsFragment instance,
      FavoriteListsPresenter presenter) {
    instance.presenter = presenter;
  }
}
