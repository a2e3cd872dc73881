/*
 * Builds a ReportPlayback for a program workout, fixing session type "Workout" and the program
 * flag to true.
 */
package com.lorbetra.welvolor.net.requests.playbacks;

public class ReportProgramWorkoutPlayback extends ReportPlayback {

    public final static String WORKOUT_TYPE = "Workout";

    public ReportProgramWorkoutPlayback(long workoutId, double progress, boolean completed) {
        super(workoutId, WORKOUT_TYPE, true, progress, completed);
    }

}
