/*
 * Carries one workout's playback data between Android components by flattening it into a Parcel
 * and rebuilding it from the same sequence. writeToParcel writes the fields one after another,
 * with the WorkoutPart records nested inline after a count. Nullable numbers are written as a 0/1
 * flag followed by the value only when present. Creator.createFromParcel must read exactly that
 * sequence, so adding, removing or reordering a field means changing both methods together.
 */
package com.lorbetra.welvolor.newvideoplayer.models

import android.os.Parcel
import android.os.Parcelable

data class WorkoutForPlayer(
    val title: String,
    val id: Long,
    val videoUri: String,
    val videoMP4: String,
    val thumb: String,
    val imageUrl: String,
    val duration: Int,
    val isBingeWorkout: Boolean,
    val bingeSpeech: String? = null,
    val recommendedSongs: List<String>?,
    val videoParts: List<WorkoutPart>,
    val belongsToCollection: Long? = null,
    val source: String? = null,
    val parent: String? = null,
    val parentId: Long? = null,
    val challengeDay: Int? = null,
    val offlinePlayback: Boolean = false,
    val freeWorkout: Boolean
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeLong(id)
        out.writeString(videoUri)
        out.writeString(videoMP4)
        out.writeString(thumb)
        out.writeString(imageUrl)
        out.writeInt(duration)
        // Booleans travel as ints 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (isBingeWorkout) 1 else 0)
        out.writeString(bingeSpeech)
        // A null list is written in a form that createStringArrayList turns back into null, so
        // recommendedSongs keeps its null on the other side.
        out.writeStringList(recommendedSongs)
        // The count goes first so the reader knows how many part records follow; for example, two
        // parts produce the int 2 followed by two title/start/end groups.
        out.writeInt(videoParts.size)
        videoParts.forEach { it.writeToParcel(out, flags) }
        // A present value is written as flag 1 plus the long; null writes only flag 0 and nothing
        // after it, so the reader must check the flag before reading a value.
        if (belongsToCollection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(belongsToCollection)
        }
        out.writeString(source)
        out.writeString(parent)
        if (parentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(parentId)
        }
        // This uses the same flag scheme, but the value is an int rather than a long, so the
        // reader must use readInt here.
        if (challengeDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(challengeDay)
        }
        out.writeInt(if (offlinePlayback) 1 else 0)
        out.writeInt(if (freeWorkout) 1 else 0)
    }

    class Creator : Parcelable.Creator<WorkoutForPlayer> {
        override fun createFromParcel(parcel: Parcel): WorkoutForPlayer {
            // Required strings were written from non-null properties, so !! holds for parcels this
            // class produced; a null in one of these slots throws NullPointerException.
            val title = parcel.readString()!!
            val id = parcel.readLong()
            val videoUri = parcel.readString()!!
            val videoMP4 = parcel.readString()!!
            val thumb = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val duration = parcel.readInt()
            val isBingeWorkout = parcel.readInt() != 0
            val bingeSpeech = parcel.readString()
            val recommendedSongs = parcel.createStringArrayList()
            val partsCount = parcel.readInt()
            // Capacity is sized from the count just read, and the loop consumes exactly that many
            // part records.
            val parts = ArrayList<WorkoutPart>(partsCount)
            for (i in 0 until partsCount) {
                parts.add(WorkoutPart.CREATOR.createFromParcel(parcel))
            }
            // This variable is reused as the presence flag for three optional fields in turn, and
            // each value is read only when its flag is non-zero.
            var collectionId = parcel.readInt()
            val belongsToCollection = if (collectionId == 0) null else parcel.readLong()
            val source = parcel.readString()
            val parent = parcel.readString()
            collectionId = parcel.readInt()
            val parentId = if (collectionId == 0) null else parcel.readLong()
            collectionId = parcel.readInt()
            val challengeDay = if (collectionId == 0) null else parcel.readInt()
            val offlinePlayback = parcel.readInt() != 0
            val freeWorkout = parcel.readInt() != 0
            return WorkoutForPlayer(
                title = title,
                id = id,
                videoUri = videoUri,
                videoMP4 = videoMP4,
                thumb = thumb,
                imageUrl = imageUrl,
                duration = duration,
                isBingeWorkout = isBingeWorkout,
                bingeSpeech = bingeSpeech,
                recommendedSongs = recommendedSongs,
                videoParts = parts,
                belongsToCollection = belongsToCollection,
                source = source,
                parent = parent,
                parentId = parentId,
                challengeDay = challengeDay,
                offlinePlayback = offlinePlayback,
                freeWorkout = freeWorkout
            )
        }

        override fun newArray(size: Int): Array<WorkoutForPlayer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutForPlayer> = Creator()
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
