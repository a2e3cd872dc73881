/*
 * Injects a TrackStepsVmFactory into a TrackStepsFragment. injectMembers reads the provider once
 * per call and writes the value into the fragment's viewModelFactory field. injectViewModelFactory
 * does the same write with a value the caller supplies.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackStepsFragment_MembersInjector implements MembersInjector<TrackStepsFragment> {
  private final Provider<TrackStepsVmFactory> viewModelFactoryProvider;

  public TrackStepsFragment_MembersInjector(
      Provider<TrackStepsVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackStepsFragment> create(
      Provider<TrackStepsVmFactory> viewModelFactoryProvider) {
    return new TrackStepsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrackStepsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TrackStepsFragment instance,
      TrackStepsVmFactory viewModelFactory) {
    // This is a plain field write, so viewModelFactory must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
