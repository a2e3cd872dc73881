/*
 * Decodes an image file into a downsampled bitmap and turns it upright according to its EXIF
 * orientation tag. A first decode reads only the dimensions. A shared helper then picks a sample
 * size for a 480 by 480 target, and a second decode loads the pixels at that size. Finally the
 * EXIF tag selects a rotation of 90, 180 or 270 degrees.
 */
package com.lorbetra.welvolor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import com.lorbetra.welvolor.core.utils.Utils;

import java.io.File;
import java.io.IOException;

final public class ProfileImageDecoder {
    /**
     * Single shared instance. The class keeps no state, and the private constructor prevents any
     * other instances.
     */
    public static final ProfileImageDecoder INSTANCE = new ProfileImageDecoder();

    private ProfileImageDecoder() {
    }

    public final Bitmap processImage(File imageFile) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns no bitmap. It only fills outWidth and
        // outHeight in options, which the sample size calculation then reads.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = Utils.calculateInSampleSize(options, 480, 480);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap lowResBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Bitmap rotatedBitmap = null;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = Utils.rotateImage(lowResBitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = Utils.rotateImage(lowResBitmap, 180);

                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = Utils.rotateImage(lowResBitmap, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                // Normal, undefined and every other tag value, mirrored ones included, keep the
                // bitmap as decoded.
                default:
                    rotatedBitmap = lowResBitmap;
            }
            return rotatedBitmap;

        } catch (IOException e) {
            e.printStackTrace();
            // If the EXIF data cannot be read, the downsampled bitmap is returned without
            // rotation.
            return lowResBitmap;
        }

    }

}
