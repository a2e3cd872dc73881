/*
 * Holds a player constant and a check that selects workouts by id range.
 */
package com.lorbetra.welvolor.player;

import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer;

public final class WorkoutPlayerActivityKt {

    // default music volume is -1f
    public static final float DEFAULT_MUSIC_VOLUME = -1f;

    public static final boolean needScalable(WorkoutForPlayer workout) {
        long id = workout.getId();
        // Half-open range: ids 276 through 290 return true, and 275 and 291 return false.
        return id >= 276L && id < 291L;
    }
}
