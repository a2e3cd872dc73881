/*
 * Saves a bitmap as a JPEG at quality 100 in the public Pictures area, naming the file after the
 * current time in milliseconds. From API 29 it adds a MediaStore entry with a relative path and
 * writes through the Uri it gets back. Before API 29 it writes a File straight into the public
 * Pictures directory.
 */
package com.lorbetra.welvolor.sharing.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

fun Context.saveImageToStorage(bitmap: Bitmap, saveCallback: () -> Unit = {}) {
    val filename = "${System.currentTimeMillis()}.jpg"
    var fos: OutputStream? = null

    // Android Q+ (API 29+)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.contentResolver?.also { resolver ->
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = imageUri?.let { resolver.openOutputStream(it) }
        }
    }
    // Deprecated API, needed up to API 28
    else {
        val imageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(imageDirectory, filename)
        fos = FileOutputStream(image)
    }

    // If the MediaStore insert returns no Uri, fos stays null, so nothing is written and
    // saveCallback never runs.
    fos?.use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        saveCallback()
    }
}
