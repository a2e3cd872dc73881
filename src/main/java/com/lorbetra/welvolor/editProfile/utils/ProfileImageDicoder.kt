/*
 * Decodes an image file into a downscaled bitmap and rotates it upright using its EXIF orientation
 * tag. A first pass reads only the image size, from which Utils.calculateInSampleSize picks a
 * subsample factor for a 480 by 480 target. The second pass decodes the pixels and throws
 * IOException if that fails.
 */
package com.lorbetra.welvolor.editProfile.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import com.lorbetra.welvolor.core.utils.Utils
import java.io.File
import java.io.IOException

object ProfileImageDicoder {

    suspend fun processImage(imageFile: File) : Bitmap {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills the size fields of options and
        // allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        options.inSampleSize = Utils.calculateInSampleSize(options, 480, 480)
        options.inJustDecodeBounds = false

        var decodedProfileImageBitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
            ?: throw IOException("Unable to decode image file")

        try {
            val orientation = ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)
            when (orientation) {
                // Only these three rotation tags change the bitmap; any other value, including the
                // default, leaves it as decoded.
                ExifInterface.ORIENTATION_ROTATE_180 -> decodedProfileImageBitmap = Utils.rotateImage(decodedProfileImageBitmap!!, 180f)
                ExifInterface.ORIENTATION_ROTATE_90 -> decodedProfileImageBitmap = Utils.rotateImage(decodedProfileImageBitmap!!, 90f)
                ExifInterface.ORIENTATION_ROTATE_270 -> decodedProfileImageBitmap = Utils.rotateImage(decodedProfileImageBitmap!!, 270f)
            }

        } catch (e: IOException) {
            // EXIF read errors are not fatal; the bitmap is returned unrotated.
            e.printStackTrace()
        }

        return decodedProfileImageBitmap
    }
}
