/*
 * Builds GetDownloadedItemsUseCase objects for Dagger from four providers: a DownloadManager, the
 * workouts DAO, the song-details DAO and a ResourceProvider. The constructor or create stores the
 * providers, and get() takes one value from each and passes them to newInstance, which calls the
 * use case constructor. Because of that, each get() call returns a new use case rather than a
 * cached one.
 */
package com.lorbetra.welvolor.offlineplayback.usecase;

import dagger.internal.Factory;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.google.android.exoplayer2.offline.DownloadManager;

import javax.inject.Provider;

public final class GetDownloadedItemsUseCase_Factory implements Factory<GetDownloadedItemsUseCase> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<WorkoutsDao> workoutsDaoProvider;

  private final Provider<SongDetailsDao> songDetailsDaoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public GetDownloadedItemsUseCase_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<WorkoutsDao> workoutsDaoProvider,
      Provider<SongDetailsDao> songDetailsDaoProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.workoutsDaoProvider = workoutsDaoProvider;
    this.songDetailsDaoProvider = songDetailsDaoProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetDownloadedItemsUseCase get() {
    // The argument order here must match newInstance and the use case constructor. Each call asks
    // all four providers again, so the use case receives whatever each provider hands out at that
    // moment.
    return newInstance(downloadManagerProvider.get(), workoutsDaoProvider.get(), songDetailsDaoProvider.get(), resourceProvider.get());
  }

  public static GetDownloadedItemsUseCase_Factory create(
      Provider<DownloadManager> downloadManagerProvider, Provider<WorkoutsDao> workoutsDaoProvider,
      Provider<SongDetailsDao> songDetailsDaoProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new GetDownloadedItemsUseCase_Factory(downloadManagerProvider, workoutsDaoProvider, songDetailsDaoProvider, resourceProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the use case directly, without
   * wrapping them in providers.
   */
  public static GetDownloadedItemsUseCase newInstance(DownloadManager downloadManager,
      WorkoutsDao workoutsDao, SongDetailsDao songDetailsDao, ResourceProvider resourceProvider) {
    return new GetDownloadedItemsUseCase(downloadManager, workoutsDao, songDetailsDao, resourceProvider);
  }
}
