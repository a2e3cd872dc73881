/*
 * Holds the playbacks, programs and workouts of one payload. The getters hand back the stored
 * lists and array as they are, except the workout getters, which build a fresh list on each call
 * and can leave out five-minute workouts.
 */
package com.lorbetra.welvolor.user.net.responses;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutInfo;

import java.util.ArrayList;
import java.util.List;

public class TodayResponse {
    private List<Playback> playbacks;
    private ProgramInfo[] programs;
    private List<WorkoutInfo> workouts;

    public TodayResponse(List<WorkoutInfo> workouts, ProgramInfo[] programs, List<Playback> playbacks) {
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

    /**
     * Same as getWorkouts(false): a new list holding every stored workout.
     */
    public List<WorkoutInfo> getWorkouts() {
        return getWorkouts(false);
    }

    /**
     * Copies workouts in stored order into a new ArrayList, so changing the result leaves the
     * stored list untouched; with three workouts, one of them five-minute, true yields two and
     * false yields three.
     */
    public List<WorkoutInfo> getWorkouts(boolean skipFiveMinSequence) {
        List<WorkoutInfo> tempList = new ArrayList<>();

        for (WorkoutInfo w : this.workouts) {
            if (skipFiveMinSequence && w.isFiveMinute()) {
                continue;
            }
            tempList.add(w);
        }
        return tempList;
    }

    public void setPlaybacks(List<Playback> playbacks) {
        this.playbacks = playbacks;
    }

    public void setPrograms(ProgramInfo[] programs) {
        this.programs = programs;
    }

    public void setWorkouts(List<WorkoutInfo> workouts) {
        this.workouts = workouts;
    }
}
