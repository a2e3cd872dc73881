/*
 * Builds RemoveDownloadedWorkoutUseCase objects for Dagger from a Context provider and a workouts
 * DAO provider. get() resolves both and passes them to newInstance, which calls the constructor.
 * Because of that, a new use case is produced on every call.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;

import javax.inject.Provider;

public final class RemoveDownloadedWorkoutUseCase_Factory implements Factory<RemoveDownloadedWorkoutUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkoutsDao> workoutsDaoProvider;

  public RemoveDownloadedWorkoutUseCase_Factory(Provider<Context> contextProvider,
      Provider<WorkoutsDao> workoutsDaoProvider) {
    this.contextProvider = contextProvider;
    this.workoutsDaoProvider = workoutsDaoProvider;
  }

  @Override
  public RemoveDownloadedWorkoutUseCase get() {
    // Providers are queried on each call, context first and DAO second, in the order newInstance
    // takes them.
    return newInstance(contextProvider.get(), workoutsDaoProvider.get());
  }

  public static RemoveDownloadedWorkoutUseCase_Factory create(Provider<Context> contextProvider,
      Provider<WorkoutsDao> workoutsDaoProvider) {
    return new RemoveDownloadedWorkoutUseCase_Factory(contextProvider, workoutsDaoProvider);
  }

  /**
   * Callable directly when the caller already has the context and DAO, bypassing the providers.
   */
  public static RemoveDownloadedWorkoutUseCase newInstance(Context context,
      WorkoutsDao workoutsDao) {
    return new RemoveDownloadedWorkoutUseCase(context, workoutsDao);
  }
}
