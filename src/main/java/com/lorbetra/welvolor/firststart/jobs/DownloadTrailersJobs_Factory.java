/*
 * Creates DownloadTrailersJobs from a TrailerManager and a DownloadManager, each taken from its
 * own provider. Construction or create only stores the providers, and nothing is fetched until
 * get. That call asks each provider once, trailer manager first, and returns a new jobs object.
 */
package com.lorbetra.welvolor.firststart.jobs;

import com.lorbetra.welvolor.downloads.DownloadManager;
import com.lorbetra.welvolor.trailers.TrailerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTrailersJobs_Factory implements Factory<DownloadTrailersJobs> {
  private final Provider<TrailerManager> trailerManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadTrailersJobs_Factory(
      Provider<TrailerManager> trailerManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.trailerManagerProvider = trailerManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Each call yields a distinct DownloadTrailersJobs, even when the providers return the same
   * managers.
   */
  @Override
  public DownloadTrailersJobs get() {
    return new DownloadTrailersJobs(trailerManagerProvider.get(), downloadManagerProvider.get());
  }

  public static Factory<DownloadTrailersJobs> create(
      Provider<TrailerManager> trailerManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadTrailersJobs_Factory(trailerManagerProvider, downloadManagerProvider);
  }
}
