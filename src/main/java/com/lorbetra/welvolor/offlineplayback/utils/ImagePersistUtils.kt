package com.lorbetra.welvolor.offlineplayback.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.URL

object ImagePersistUtils {
    /**
     * The song- prefix keeps song images apart from workouts, e.g. "song-Flow-7-30.png" versus
     * "Flow-7-30.png".
     */
    fun generateName(song: SongDetailsDatabaseEntity): String {
        return "song-${song.title}-${song.id}-${song.duration}.png"
    }

    fun generateName(title: String, id: Long, duration: Int): String {
        return "song-$title-$id-$duration.png"
    }

    fun generateName(workout: WorkoutDetailDatabaseEntity): String {
        return "${workout.title}-${workout.id}-${workout.duration}.png"
    }

    /**
     * Decodes the image into a bitmap and writes it as PNG named name in filesDir. Returns the
     * directory path, not the file path; when the picture cannot be written, no file is left and
     * the download lists fall back to the image's address.
     */
    fun saveImageToStorage(context: Context, url: String, name: String): String {
        val inputStream = FirebasePerfUrlConnection.openStream(URL(url))
        val bmp = BitmapFactory.decodeStream(inputStream)
        inputStream.close()

        val dir = context.filesDir
        val file = File(dir, name)
        val saved = file.outputStream().use {
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // A picture that could not be written leaves no empty file behind.
        if (!saved) file.delete()
        return dir.absolutePath
    }
}
