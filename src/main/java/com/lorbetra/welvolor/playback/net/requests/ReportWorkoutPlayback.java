/*
 * Specializes the playback report for workouts by fixing the session type to WORKOUT_TYPE. A
 * second constructor also defaults the program-workout flag to false.
 */
package com.lorbetra.welvolor.playback.net.requests;

public class ReportWorkoutPlayback extends ReportPlayback {

    public final static String WORKOUT_TYPE = "V2::Workout";

    public ReportWorkoutPlayback(final long workoutId,
                                 final double progress,
                                 final boolean completed,
                                 final boolean isProgramWorkout) {
        // Reorders the arguments into the parent's order: id, type, program flag, progress,
        // completed.
        super(workoutId, WORKOUT_TYPE, isProgramWorkout, progress, completed);
    }

    public ReportWorkoutPlayback(final long workoutId,
                                 final double progress,
                                 final boolean completed) {
        super(workoutId, WORKOUT_TYPE, false, progress, completed);
    }
}
