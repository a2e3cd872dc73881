/*
 * Builds DownloadsPresenter from three dependencies: the downloaded-items use case, a
 * ResourceProvider and a TracingOfTimeTracker. create stores their providers, and get() resolves
 * all three and passes them to newInstance, which calls the constructor. Nothing is cached here,
 * so every get() yields a new presenter unless the caller wraps this factory in a caching
 * provider.
 */
package com.lorbetra.welvolor.downloads;

import dagger.internal.Factory;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.offlineplayback.usecase.GetDownloadedItemsUseCase;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import javax.inject.Provider;

public final class DownloadsPresenter_Factory implements Factory<DownloadsPresenter> {
  private final Provider<GetDownloadedItemsUseCase> getDownloadedItemsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public DownloadsPresenter_Factory(
      Provider<GetDownloadedItemsUseCase> getDownloadedItemsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.getDownloadedItemsUseCaseProvider = getDownloadedItemsUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public DownloadsPresenter get() {
    // Providers are resolved left to right in the constructor's parameter order; one that throws
    // stops construction before any presenter exists.
    return newInstance(getDownloadedItemsUseCaseProvider.get(), resourceProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  public static DownloadsPresenter_Factory create(
      Provider<GetDownloadedItemsUseCase> getDownloadedItemsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new DownloadsPresenter_Factory(getDownloadedItemsUseCaseProvider, resourceProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without providers; the
   * argument order must match the DownloadsPresenter constructor.
   */
  public static DownloadsPresenter newInstance(GetDownloadedItemsUseCase getDownloadedItemsUseCase,
      ResourceProvider resourceProvider, TracingOfTimeTracker tracingOfTimeTracker) {
    return new DownloadsPresenter(getDownloadedItemsUseCase, resourceProvider, tracingOfTimeTracker);
  }
}
