/*
 * Builds a playback report for a workout inside a program: the session, percent and completion
 * pass through, with type fixed to "Workout".
 */
package com.lorbetra.welvolor.playback.net.requests;

public class ReportProgramWorkoutPlayback extends ReportPlayback {


    public static final String WORKOUT_TYPE = "Workout";

    public ReportProgramWorkoutPlayback(long sessionId, double percentComplete, boolean completed) {
        super(sessionId, WORKOUT_TYPE, true, percentComplete, completed);
    }

}
