/*
 * Adds derived workout values (calories, whole minutes) and a cache check keyed by type and
 * workout id.
 */
@file:JvmName("WorkoutInfoKt")

package com.lorbetra.welvolor.workout

import com.lorbetra.welvolor.core.Configuration

val WorkoutInfo.calories: Int
    get() {
        // This is recomputed from the duration on every access and is never stored.
        return Configuration.calculateCaloriesFromDuration(duration)
    }

val WorkoutInfo.durationInMinutes: Int
    get() {
        // Integer division truncates, so a duration of 150 gives 2.
        return (duration / 60).toInt()
    }


fun WorkoutInfo.isCached(type: String): Boolean {
    return FileUtils.isWorkoutCached(type, this.id)
}
