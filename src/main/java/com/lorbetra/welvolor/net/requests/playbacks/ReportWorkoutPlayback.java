package com.lorbetra.welvolor.net.requests.playbacks;

/**
 * This class contains a {@link PlaybackObject} as expected by the API. Note, when creating an instance, {@link PlaybackObject}'s
 * optional fields feeling, diary and scheduleId might be omitted!
 */
public class ReportWorkoutPlayback extends ReportPlayback {

    public final static String WORKOUT_TYPE = "Workout";

    /**
     * The program-workout flag is false here, so this builds a plain workout playback.
     */
    public ReportWorkoutPlayback(long workoutId, double progress, boolean completed) {
        super(workoutId, WORKOUT_TYPE, false, progress, completed);
    }

    /**
     * The caller chooses the program-workout flag; the session type is still "Workout".
     */
    public ReportWorkoutPlayback(long workoutId, double progress, boolean completed, boolean isProgramWorkout) {
        super(workoutId, WORKOUT_TYPE, isProgramWorkout, progress, completed);
    }
}
