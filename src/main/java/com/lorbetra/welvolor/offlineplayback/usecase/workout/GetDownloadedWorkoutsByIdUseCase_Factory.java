/*
 * Builds GetDownloadedWorkoutsByIdUseCase objects for Dagger from a DownloadManager provider and a
 * workouts DAO provider. get() resolves both providers and forwards them to newInstance, which
 * calls the use case constructor, so every call produces a new instance.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import dagger.internal.Factory;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.google.android.exoplayer2.offline.DownloadManager;

import javax.inject.Provider;

public final class GetDownloadedWorkoutsByIdUseCase_Factory implements Factory<GetDownloadedWorkoutsByIdUseCase> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<WorkoutsDao> workoutsDaoProvider;

  public GetDownloadedWorkoutsByIdUseCase_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<WorkoutsDao> workoutsDaoProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.workoutsDaoProvider = workoutsDaoProvider;
  }

  @Override
  public GetDownloadedWorkoutsByIdUseCase get() {
    // Both providers are asked again on each call; the factory itself holds only the providers,
    // never their values.
    return newInstance(downloadManagerProvider.get(), workoutsDaoProvider.get());
  }

  public static GetDownloadedWorkoutsByIdUseCase_Factory create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<WorkoutsDao> workoutsDaoProvider) {
    return new GetDownloadedWorkoutsByIdUseCase_Factory(downloadManagerProvider, workoutsDaoProvider);
  }

  /**
   * Direct construction path shared with get(), taking the manager first and the DAO second.
   */
  public static GetDownloadedWorkoutsByIdUseCase newInstance(DownloadManager downloadManager,
      WorkoutsDao workoutsDao) {
    return new GetDownloadedWorkoutsByIdUseCase(downloadManager, workoutsDao);
  }
}
