/*
 * Writes a bitmap as a PNG into the app cache directory and returns a FileProvider content URI for
 * it. Every call overwrites the same sharedImage.png, so an earlier URI then shows the newest
 * image.
 */
package com.lorbetra.welvolor.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object CacheBitmapUtils {

    fun getUri(context: Context, photoBmp: Bitmap): Uri {
        val imgPath = saveImageToStorage(context, photoBmp)
        val imgName = "sharedImage.png"
        // saveImageToStorage returns only the cache directory, so this name must match the file it
        // writes there.
        val imageFile = File(imgPath, imgName)

        return FileProvider.getUriForFile(
            context,
            "com.lorbetra.welvolor",
            imageFile
        )
    }


    private fun saveImageToStorage(
        context: Context,
        bitmapImage: Bitmap
    ): String {
        val cb = context.cacheDir
        val cacheDirPath = cb.absolutePath
        val fileName = File(cb, "sharedImage.png")
        FileOutputStream(fileName).use { fos ->
            try {
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } catch (e: Exception) {
                // A failed compress is only printed, and getUri still returns the URI.
                e.printStackTrace()
            }
        }

        return cacheDirPath
    }
}
