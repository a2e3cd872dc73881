/*
 * Captures one workout id for two checks: test matches a Workout against it through
 * WorkoutRepository, and f_5 passes it with a WorkoutMeta to Workout.isActiveAt.
 */
package com.lorbetra.welvolor.workout;

import com.lorbetra.welvolor.core.WorkoutMeta;

import gi.o_2;

import sk.d_2;

public final class WorkoutLookup implements d_2, o_2 {
  public final long workoutId;

  public WorkoutLookup(long workoutId) {
    this.workoutId = workoutId;
  }

  @Override
  public final boolean test(Object workout) {
    return WorkoutRepository.isWorkoutWithId(this.workoutId, (Workout) workout);
  }

  @Override
  public final Object f_5(Object meta) {
    return Workout.isActiveAt(this.workoutId, (WorkoutMeta) meta);
  }
}
