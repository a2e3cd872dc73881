/*
 * Holds the workouts, programs and playbacks of a today response. The getters return the stored
 * references, except the workouts getters, which build a new array and can drop five-minute
 * workouts.
 */
package com.lorbetra.welvolor.net.responses.user;

import com.lorbetra.welvolor.model.media.Playback;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutInfo;

import java.util.ArrayList;
import java.util.List;

public class TodayResponse {

    private WorkoutInfo[] workouts;
    private ProgramInfo[] programs;
    private List<Playback> playbacks;

    public TodayResponse(WorkoutInfo[] workouts, ProgramInfo[] programs, List<Playback> playbacks) {
        this.workouts = workouts;
        this.programs = programs;
        this.playbacks = playbacks;
    }

    public List<Playback> getPlaybacks() {
        return playbacks;
    }

    public ProgramInfo[] getPrograms() {
        return programs;
    }

    public WorkoutInfo[] getWorkouts() {
        return getWorkouts(false);
    }

    /**
     * Copies the workouts in order into a new array, skipping those whose isFiveMinute() is true
     * only when excludeFiveMinute is set. For example, three workouts with one five-minute workout
     * give three results for false and two for true. A null workouts array throws
     * NullPointerException.
     */
    public WorkoutInfo[] getWorkouts(boolean excludeFiveMinute) {

        List<WorkoutInfo> filtered = new ArrayList<>();

        for (WorkoutInfo workout : workouts) {
            if (excludeFiveMinute && workout.isFiveMinute()) {
                continue;
            }
            filtered.add(workout);
        }

        return filtered.toArray(new WorkoutInfo[filtered.size()]);
    }

    public void setPlaybacks(List<Playback> playbacks) {
        this.playbacks = playbacks;
    }

    public void setPrograms(ProgramInfo[] programs) {
        this.programs = programs;
    }

    public void setWorkouts(WorkoutInfo[] workouts) {
        this.workouts = workouts;
    }
}
