package com.lorbetra.welvolor.offlinevideomanager;

import com.lorbetra.welvolor.downloads.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Uses the app's own com.lorbetra.welvolor.downloads.DownloadManager, not the ExoPlayer class
 * of the same name that the workout use cases take.
 */
public final class DownloadVideoUseCase_Factory implements Factory<DownloadVideoUseCase> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadVideoUseCase_Factory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadVideoUseCase get() {
    return new DownloadVideoUseCase(downloadManagerProvider.get());
  }

  public static Factory<DownloadVideoUseCase> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadVideoUseCase_Factory(downloadManagerProvider);
  }
}
