/*
 * Injects a TrackWaterVmFactory into the viewModelFactory field of a TrackWaterFragment.
 * injectMembers pulls one value from the provider per call and must run before the fragment uses
 * the field.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackWaterFragment_MembersInjector implements MembersInjector<TrackWaterFragment> {
  private final Provider<TrackWaterVmFactory> viewModelFactoryProvider;

  public TrackWaterFragment_MembersInjector(
      Provider<TrackWaterVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackWaterFragment> create(
      Provider<TrackWaterVmFactory> viewModelFactoryProvider) {
    return new TrackWaterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrackWaterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TrackWaterFragment instance,
      TrackWaterVmFactory viewModelFactory) {
    // Direct field write, so the field must not be private; the static form can inject a given
    // factory with no provider.
    instance.viewModelFactory = viewModelFactory;
  }
}
