/*
 * Fills the presenter field of a TrackWeightFragment for Dagger, taking a presenter from the
 * stored provider each time injectMembers runs.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackWeightFragment_MembersInjector implements MembersInjector<TrackWeightFragment> {
  private final Provider<TrackWeightPresenter> presenterProvider;

  public TrackWeightFragment_MembersInjector(Provider<TrackWeightPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrackWeightFragment> create(
      Provider<TrackWeightPresenter> presenterProvider) {
    return new TrackWeightFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrackWeightFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrackWeightFragment instance,
      TrackWeightPresenter presenter) {
    // Writes the field directly, so it must stay non-private and non-final for this same-package
    // assignment to compile.
    instance.presenter = presenter;
  }
}
