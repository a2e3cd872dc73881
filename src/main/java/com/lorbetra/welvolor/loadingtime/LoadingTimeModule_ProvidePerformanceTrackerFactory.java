/*
 * Lets Dagger obtain a PerformanceTracker by delegating to LoadingTimeModule. The graph builds one
 * factory per module through create(), then calls get() when the tracker is needed.
 */
package com.lorbetra.welvolor.loadingtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingTimeModule_ProvidePerformanceTrackerFactory implements Factory<PerformanceTracker> {
  private final LoadingTimeModule module;

  public LoadingTimeModule_ProvidePerformanceTrackerFactory(LoadingTimeModule module) {
    this.module = module;
  }

  @Override
  public PerformanceTracker get() {
    // A new call to the module happens on each get(); a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providePerformanceTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerformanceTracker> create(LoadingTimeModule module) {
    return new LoadingTimeModule_ProvidePerformanceTrackerFactory(module);
  }
}
