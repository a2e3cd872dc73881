/*
 * Maps a WorkoutMeta to a WorkoutPart, passing title, startTime and endTime in that order.
 */
package com.lorbetra.welvolor.newvideoplayer.models

import com.lorbetra.welvolor.core.WorkoutMeta

fun WorkoutMeta.toWorkoutPart(): WorkoutPart {
    return WorkoutPart(this.title, this.startTime, this.endTime)
}
