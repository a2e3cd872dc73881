/*
 * Builds UpdateDownloadedWorkoutUseCase objects for Dagger from a single workouts DAO provider.
 * get() resolves the provider and forwards the DAO to newInstance, so every call constructs a new
 * use case.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import dagger.internal.Factory;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;

import javax.inject.Provider;

public final class UpdateDownloadedWorkoutUseCase_Factory implements Factory<UpdateDownloadedWorkoutUseCase> {
  private final Provider<WorkoutsDao> workoutsDaoProvider;

  public UpdateDownloadedWorkoutUseCase_Factory(Provider<WorkoutsDao> workoutsDaoProvider) {
    this.workoutsDaoProvider = workoutsDaoProvider;
  }

  @Override
  public UpdateDownloadedWorkoutUseCase get() {
    // The DAO is fetched from the provider on each call rather than held by the factory.
    return newInstance(workoutsDaoProvider.get());
  }

  public static UpdateDownloadedWorkoutUseCase_Factory create(
      Provider<WorkoutsDao> workoutsDaoProvider) {
    return new UpdateDownloadedWorkoutUseCase_Factory(workoutsDaoProvider);
  }

  public static UpdateDownloadedWorkoutUseCase newInstance(WorkoutsDao workoutsDao) {
    return new UpdateDownloadedWorkoutUseCase(workoutsDao);
  }
}
