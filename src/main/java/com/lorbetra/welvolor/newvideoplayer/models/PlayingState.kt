/*
 * Holds the state of one workout playback and makes it Parcelable, so an Android Parcel or Bundle
 * can carry it between components or across recreation. writeToParcel writes every field in one
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, because Parcel
 * stores no field names. Any field that is added, removed or reordered must change both methods at
 * the same position, or every later value is read from the wrong bytes.
 */
package com.lorbetra.welvolor.newvideoplayer.models

import android.os.Parcel
import android.os.Parcelable

data class PlayingState(
    val workout: WorkoutForPlayer,
    var bingeWasShown: Boolean,
    val totalWorkoutTime: Int = 0,                        // total workout time
    var currentTime: Long = 0,                            // current overall video time
    var isPaused: Boolean = false,
    var currentBackgroundMusic: Int = 0,                  // id of the current background music
    var currentBackgroundMusicVolume: Float = 1f,
    var currentForegroundMusicVolume: Float = 1f,
    var voiceInstructionsEnabled: Boolean = true,
    var startedEventSent: Boolean = false,                // was the started event reported
    var completedEventSent: Boolean = false,
    var playbackId: Long = 0,
    var progress: Double = 0.0,
    var soundLogoShown: Boolean = false,                  // have we shown the sound logo for this workout already
    val secondsWatched: MutableList<Int> = mutableListOf(), // list of seconds watched
    val secondsStreamed: MutableList<Int> = mutableListOf(),// list of seconds streamed
    var timesSeekedForward: Int = 0,                      // times seeked forward
    var timesSeekedBackward: Int = 0,                     // times seeked backward
    var timesClickedForward: Int = 0,
    var timesClickedBack: Int = 0,
    var timesClickedPause: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested workout is written first through its own writeToParcel, so
        // WorkoutForPlayer.CREATOR must read back exactly the bytes it writes here for the reads
        // below to line up.
        workout.writeToParcel(out, flags)
        // Booleans go out as Int 1 or 0 and come back as readInt() != 0, so any nonzero value
        // reads as true.
        out.writeInt(if (bingeWasShown) 1 else 0)
        out.writeInt(totalWorkoutTime)
        out.writeLong(currentTime)
        out.writeInt(if (isPaused) 1 else 0)
        out.writeInt(currentBackgroundMusic)
        out.writeFloat(currentBackgroundMusicVolume)
        out.writeFloat(currentForegroundMusicVolume)
        out.writeInt(if (voiceInstructionsEnabled) 1 else 0)
        out.writeInt(if (startedEventSent) 1 else 0)
        out.writeInt(if (completedEventSent) 1 else 0)
        out.writeLong(playbackId)
        out.writeDouble(progress)
        out.writeInt(if (soundLogoShown) 1 else 0)

        // Each list is written as its size followed by its elements; for example, secondsWatched
        // [3, 4, 5] writes 3, 3, 4, 5.
        out.writeInt(secondsWatched.size)
        secondsWatched.forEach { out.writeInt(it) }
        out.writeInt(secondsStreamed.size)
        secondsStreamed.forEach { out.writeInt(it) }
        out.writeInt(timesSeekedForward)
        out.writeInt(timesSeekedBackward)
        out.writeInt(timesClickedForward)
        out.writeInt(timesClickedBack)
        out.writeInt(timesClickedPause)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field with that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<PlayingState> {
        override fun createFromParcel(parcel: Parcel): PlayingState {
            val workout: WorkoutForPlayer = WorkoutForPlayer.CREATOR.createFromParcel(parcel)
            val bingeWasShown: Boolean = parcel.readInt() != 0
            val totalWorkoutTime: Int = parcel.readInt()
            val currentTime: Long = parcel.readLong()
            val isPaused: Boolean = parcel.readInt() != 0
            val currentBackgroundMusic: Int = parcel.readInt()
            val currentBackgroundMusicVolume: Float = parcel.readFloat()
            val currentForegroundMusicVolume: Float = parcel.readFloat()
            val voiceInstructionsEnabled: Boolean = parcel.readInt() != 0
            val startedEventSent: Boolean = parcel.readInt() != 0
            val completedEventSent: Boolean = parcel.readInt() != 0
            val playbackId: Long = parcel.readLong()
            val progress: Double = parcel.readDouble()
            val soundLogoShown: Boolean = parcel.readInt() != 0

            // parse seconds watched
            val sww = parcel.readInt()
            // The list is pre-sized from the count just read, and the loop then reads that many
            // Ints. A negative count, which writeToParcel never writes, would make ArrayList
            // throw.
            val secondsWatched: MutableList<Int> = ArrayList(sww)
            (0 until sww).forEach { _ -> secondsWatched.add(parcel.readInt()) }

            // parse seconds streamed
            val sss = parcel.readInt()
            val secondsStreamed: MutableList<Int> = ArrayList(sss)
            (0 until sss).forEach { _ -> secondsStreamed.add(parcel.readInt()) }

            val timesSeekedForward = parcel.readInt()
            val timesSeekedBackward = parcel.readInt()
            val timesClickedForward = parcel.readInt()
            val timesClickedBack = parcel.readInt()
            val timesClickedPause = parcel.readInt()

            // Arguments are passed by position in constructor order. Neighbouring parameters share
            // types, such as the two Float volumes and several Boolean flags, so swapping two of
            // them would still compile but mix up their values.
            return PlayingState(
                workout,
                bingeWasShown,
                totalWorkoutTime,
                currentTime,
                isPaused,
                currentBackgroundMusic,
                currentBackgroundMusicVolume,
                currentForegroundMusicVolume,
                voiceInstructionsEnabled,
                startedEventSent,
                completedEventSent,
                playbackId,
                progress,
                soundLogoShown,
                secondsWatched,
                secondsStreamed,
                timesSeekedForward,
                timesSeekedBackward,
                timesClickedForward,
                timesClickedBack,
                timesClickedPause
            )
        }

        /**
         * Lets the framework allocate typed arrays for parcelled lists of this class, with every
         * slot starting as null.
         */
        override fun newArray(size: Int): Array<PlayingState?> = arrayOfNulls(size)
    }
}
