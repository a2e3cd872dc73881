/*
 * Builds DownloadWorkoutUseCase objects for Dagger from three providers: a Context, the workouts
 * DAO and an ExoPlayer DefaultHttpDataSource.Factory. The constructor or create stores the
 * providers. get() resolves all three and hands them to newInstance, which constructs the use
 * case, so every call returns a new instance.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import javax.inject.Provider;

public final class DownloadWorkoutUseCase_Factory implements Factory<DownloadWorkoutUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkoutsDao> workoutsDaoProvider;

  /**
   * Supplies the HTTP data source factory that the use case receives alongside the context and
   * DAO.
   */
  private final Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider;

  public DownloadWorkoutUseCase_Factory(Provider<Context> contextProvider,
      Provider<WorkoutsDao> workoutsDaoProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.workoutsDaoProvider = workoutsDaoProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DownloadWorkoutUseCase get() {
    // Each provider is resolved once per call, in the same order that newInstance and the use case
    // constructor expect.
    return newInstance(contextProvider.get(), workoutsDaoProvider.get(), dataSourceFactoryProvider.get());
  }

  public static DownloadWorkoutUseCase_Factory create(Provider<Context> contextProvider,
      Provider<WorkoutsDao> workoutsDaoProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider) {
    return new DownloadWorkoutUseCase_Factory(contextProvider, workoutsDaoProvider, dataSourceFactoryProvider);
  }

  /**
   * Builds the use case from already-resolved values; get() goes through here so both paths
   * construct it the same way.
   */
  public static DownloadWorkoutUseCase newInstance(Context context, WorkoutsDao workoutsDao,
      DefaultHttpDataSource.Factory dataSourceFactory) {
    return new DownloadWorkoutUseCase(context, workoutsDao, dataSourceFactory);
  }
}
