/*
 * Picasso load target that writes a loaded workout bitmap to that workout's image file as a PNG,
 * unless an image is already cached for the id. Failures and load preparation are only logged.
 */
package com.lorbetra.welvolor.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lorbetra.welvolor.workout.FileUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class WorkoutImageStoreTarget implements Target {
    private final long id;

    public WorkoutImageStoreTarget(long id) {
        this.id = id;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Skipping cached ids avoids rewriting the same file on every load.
        if (!FileUtils.isWorkoutImageCached(id)) {
            File file = FileUtils.getWorkoutImageFile(id);
            Timber.d("onBitmapLoaded(id=%d).file=%s", id, (file == null ? "null" : file.getAbsolutePath()));
            // A null file means no location was resolved, so nothing is written.
            if (file != null) {
                try {
                    FileOutputStream ostream = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, ostream);
                    ostream.close();
                } catch (IOException e) {
                    Timber.e(e, "WorkoutImageStoreTarget.onBitmapLoaded.IOException");
                }
            }
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        Timber.e(e);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        Timber.d("onPrepareLoad()");
    }
}
