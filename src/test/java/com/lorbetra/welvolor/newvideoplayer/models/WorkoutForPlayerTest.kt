/*
 * Round-trips WorkoutForPlayer through an Android Parcel and compares it with the original. This
 * is done once with every optional field set, and once with them null, empty or switched, so
 * writing and CREATOR must agree in both cases.
 */
package com.lorbetra.welvolor.newvideoplayer.models

import android.os.Parcel
import com.lorbetra.welvolor.core.WorkoutMeta
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workout handed to the players travels in a parcel, field by field. */
@RunWith(RobolectricTestRunner::class)
class WorkoutForPlayerTest {

    private fun throughParcel(workout: WorkoutForPlayer): WorkoutForPlayer {
        val parcel = Parcel.obtain()
        workout.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; rewinding to 0 lets CREATOR read from the start.
        parcel.setDataPosition(0)
        // The parcel is recycled only after CREATOR has read it.
        return WorkoutForPlayer.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun everyFieldSurvivesTheParcelWithAndWithoutTheOptionalOnes() {
        // The second part comes from WorkoutMeta.toWorkoutPart, so that conversion's output goes
        // through the parcel too.
        val cooldown = WorkoutMeta().apply { title = "Cooldown"; startTime = 500_000; endTime = 600_000 }
        val full = WorkoutForPlayer("Core Power", 103L, "media/103.m3u8", "media/103.mp3", "thumb", "portrait", 20, true,
            "media/103-binge.mp3", listOf("301", "302"), listOf(WorkoutPart("Workout", 0, 500_000), cooldown.toWorkoutPart()),
            belongsToCollection = 401L, source = "collection", parent = "challengeDetail", parentId = 501L, challengeDay = 3,
            offlinePlayback = true, freeWorkout = false)
        // The comparison uses the data class equals, field by field, lists included.
        assertEquals(full, throughParcel(full))
        val bare = full.copy(bingeSpeech = null, recommendedSongs = null, videoParts = emptyList(), belongsToCollection = null,
            source = null, parent = null, parentId = null, challengeDay = null, offlinePlayback = false, freeWorkout = true)
        assertEquals(bare, throughParcel(bare))
    }
}
