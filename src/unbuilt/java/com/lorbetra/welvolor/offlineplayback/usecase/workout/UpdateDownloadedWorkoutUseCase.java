/*
 * Writes one workout detail entity back through the workouts DAO as a Kotlin suspend call,
 * returning Unit when the DAO finishes without suspending.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;

import fj.a_2;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UpdateDownloadedWorkoutUseCase {
  private final WorkoutsDao workoutsDao;

  @Inject
  public UpdateDownloadedWorkoutUseCase(WorkoutsDao workoutsDao) {
    super();
    this.workoutsDao = workoutsDao;
  }

  public final Object update(WorkoutDetailDatabaseEntity workoutDetailDatabaseEntity,
      Continuation<? super Unit> continuation) {
    // The entity is wrapped in a one-element array to fit the DAO's varargs-style insertAll
    // signature.
    Object result = workoutsDao.insertAll(new WorkoutDetailDatabaseEntity[] {workoutDetailDatabaseEntity}, continuation);
    // If the DAO suspends, the marker is returned so the caller suspends too; otherwise the DAO's
    // own result is discarded and Unit is returned.
    return result == a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
