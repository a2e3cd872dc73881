/*
 * Sets the presenter field of a CollectionsProgramFragment through Dagger's MembersInjector
 * interface. It assigns the field directly, so that field must be visible within this package.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.program;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionsProgramFragment_MembersInjector
    implements MembersInjector<CollectionsProgramFragment> {
  private final Provider<CollectionsProgramPresenter> presenterProvider;

  public CollectionsProgramFragment_MembersInjector(
      Provider<CollectionsProgramPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionsProgramFragment> create(
      Provider<CollectionsProgramPresenter> presenterProvider) {
    return new CollectionsProgramFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionsProgramFragment instance) {
    // A presenter is taken from the provider on every injection. Whether fragments share one
    // instance depends on how that provider is bound, and injecting the same fragment again
    // overwrites its earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CollectionsProgramFragment instance, CollectionsProgramPresenter presenter) {
    instance.presenter = presenter;
  }
}
