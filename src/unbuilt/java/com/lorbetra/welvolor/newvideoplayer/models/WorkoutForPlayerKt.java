/*
 * Converts a WorkoutMeta into a player WorkoutPart, keeping its title and start and end times; a
 * null meta or title makes it throw.
 */
package com.lorbetra.welvolor.newvideoplayer.models;

import com.lorbetra.welvolor.core.WorkoutMeta;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutForPlayerKt {
    public static final WorkoutPart toWorkoutPart(WorkoutMeta meta) {
        Intrinsics.checkNotNullParameter(meta, "<this>");
        String title = meta.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "this.title");
        return new WorkoutPart(title, meta.getStartTime(), meta.getEndTime());
    }
}
