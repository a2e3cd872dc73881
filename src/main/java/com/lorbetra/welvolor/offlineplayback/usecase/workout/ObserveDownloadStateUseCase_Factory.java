/*
 * Builds ObserveDownloadStateUseCase objects for Dagger from a single DownloadManager provider.
 * get() resolves the provider and passes the manager to newInstance, so each call yields a new use
 * case.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import dagger.internal.Factory;

import com.google.android.exoplayer2.offline.DownloadManager;

import javax.inject.Provider;

public final class ObserveDownloadStateUseCase_Factory implements Factory<ObserveDownloadStateUseCase> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public ObserveDownloadStateUseCase_Factory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ObserveDownloadStateUseCase get() {
    // Every call creates a separate use case, and each one keeps its own listener field.
    return newInstance(downloadManagerProvider.get());
  }

  public static ObserveDownloadStateUseCase_Factory create(
          Provider<DownloadManager> downloadManagerProvider) {
    return new ObserveDownloadStateUseCase_Factory(downloadManagerProvider);
  }

  public static ObserveDownloadStateUseCase newInstance(DownloadManager downloadManager) {
    return new ObserveDownloadStateUseCase(downloadManager);
  }
}
