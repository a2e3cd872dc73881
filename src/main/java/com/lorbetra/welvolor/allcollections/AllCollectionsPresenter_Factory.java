/*
 * Builds an AllCollectionsPresenter for Dagger from its three constructor dependencies: the
 * repository, the event sender and the performance tracker. Each dependency comes from its own
 * provider. The static create wraps the providers, and get does the construction.
 */
package com.lorbetra.welvolor.allcollections;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllCollectionsPresenter_Factory implements Factory<AllCollectionsPresenter> {
  private final Provider<AllCollectionsRepository> allCollectionsRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public AllCollectionsPresenter_Factory(
      Provider<AllCollectionsRepository> allCollectionsRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.allCollectionsRepositoryProvider = allCollectionsRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public AllCollectionsPresenter get() {
    // This factory keeps no instance of its own, so every get call constructs a new presenter. The
    // arguments are taken in the order the presenter's constructor expects them.
    return new AllCollectionsPresenter(allCollectionsRepositoryProvider.get(), sendEventProvider.get(), performanceTrackerProvider.get());
  }

  public static Factory<AllCollectionsPresenter> create(
      Provider<AllCollectionsRepository> allCollectionsRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new AllCollectionsPresenter_Factory(allCollectionsRepositoryProvider, sendEventProvider, performanceTrackerProvider);
  }
}
