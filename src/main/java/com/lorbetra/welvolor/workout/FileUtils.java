/*
 * Builds, checks and removes paths for downloaded workout files and images under a fixed app
 * folder on external storage. Workout files go into one of two subfolders, which
 * getDirectoryByType picks from the workout type, so the same id is cached separately in each
 * folder. All images share one folder and are keyed by prefix and id. The path methods call
 * mkdirs, so even a check such as isWorkoutCached creates the folder. A file counts as cached only
 * when it exists, is non-empty and is readable.
 */
package com.lorbetra.welvolor.workout;

import android.os.Environment;

import timber.log.Timber;

import java.io.File;
import java.util.Objects;

public class FileUtils {
  /**
   * Returns false only when no external storage directory is available. A folder that is missing,
   * or not both readable and writable, counts as already cleared and returns true.
   */
  public static boolean clearWorkoutCache(String workoutType) {
    Timber.d("clearWorkoutCache(type=%s)", workoutType);

    File sdCard = Environment.getExternalStorageDirectory();

    if (sdCard != null) {
      File cacheDir = new File(sdCard.getPath() + "/Asana Rebel" + getDirectoryByType(workoutType));

      if (cacheDir.exists() && cacheDir.canWrite() && cacheDir.canRead()) {
        // delete all files first
        File[] files = cacheDir.listFiles();
        // listFiles gives null on an I/O error, and requireNonNull then throws
        // NullPointerException instead of returning.
        Objects.requireNonNull(files);

        // The result of each single delete is ignored. Any file that stays behind leaves the
        // folder non-empty, so the final delete fails and the method returns false.
        for (File file : files) {
          file.delete();
        }

        return cacheDir.delete();
      } else {
        return true;
      }
    }

    return false;
  }

  public static boolean deleteWorkoutCache(String workoutType, long workoutId) {
    Timber.d("deleteWorkoutCache(workoutId=%d)", workoutId);

    // Returns false without deleting when the file is absent, empty or unreadable, so a
    // zero-length file is left in place.
    if (isWorkoutCached(workoutType, workoutId)) {
      File cacheFile = getCacheFile(workoutType, workoutId);

      if (cacheFile != null) {
        return cacheFile.delete();
      }
    }

    return false;
  }

  public static File getCacheFile(String workoutType, long workoutId) {
    Timber.d("getCacheFile(workoutId=%d)", workoutId);

    File sdCard = Environment.getExternalStorageDirectory();

    if (sdCard != null) {
      File cacheDir = new File(sdCard.getPath() + "/Asana Rebel" + getDirectoryByType(workoutType));
      cacheDir.mkdirs();

      // For example, a coach workout with id 42 maps to <storage>/<app
      // folder>/cache_internal/cache_42.dl.
      File cacheFile = new File(cacheDir.getPath() + "/cache_" + workoutId + ".dl");

      return cacheFile;
    }

    return null;
  }

  public static File getImageFile(String imagePrefix, long imageId) {
    Timber.d("getImageFile(prefix=%s, imageId=%d)", imagePrefix, imageId);

    File sdCard = Environment.getExternalStorageDirectory();

    if (sdCard != null) {
      File imageDir = new File(sdCard.getPath() + "/Asana Rebel/images");
      imageDir.mkdirs();

      // For example, prefix "workout" and id 7 give images/image_workout_7.png in the same folder
      // for every workout type.
      File imageFile = new File(imageDir.getPath() + "/image_" + imagePrefix + "_" + imageId + ".png");

      return imageFile;
    }

    return null;
  }

  public static File getTemporaryCacheFile(String workoutType, long workoutId) {
    Timber.d("getTemporaryCacheFile(workoutId=%d)", workoutId);

    File sdCard = Environment.getExternalStorageDirectory();

    if (sdCard != null) {
      File cacheDir = new File(sdCard.getPath() + "/Asana Rebel" + getDirectoryByType(workoutType));
      cacheDir.mkdirs();

      // Same name as getCacheFile but without the ".dl" suffix, so isWorkoutCached never reports
      // this file.
      File cacheFile = new File(cacheDir.getPath() + "/cache_" + workoutId);

      return cacheFile;
    }

    return null;
  }

  public static File getWorkoutImageFile(long imageId) {
    Timber.d("getWorkoutImageFile(imageId=%d)", imageId);

    return getImageFile("workout", imageId);
  }

  public static boolean isImageFileCached(String imagePrefix, long imageId) {
    Timber.d("isImageFileCached(prefix=%s, imageId=%d)", imagePrefix, imageId);

    File imageFile = getImageFile(imagePrefix, imageId);

    return imageFile != null &&
      imageFile.exists() &&
      imageFile.length() > 0 &&
      imageFile.canRead();
  }

  public static boolean isWorkoutCached(String workoutType, long videoId) {
    Timber.d("isWorkoutCached(type=%s, videoId=%d)", workoutType, videoId);

    File cacheFile = getCacheFile(workoutType, videoId);

    return cacheFile != null &&
      cacheFile.exists() &&
      cacheFile.length() > 0 &&
      cacheFile.canRead();
  }

  public static String getDirectoryByType(String workoutType) {
    // Only COACH gets the separate folder. Every other value maps to "/cache", null included,
    // because COACH.equals(null) is false.
    if (Workout.Type.COACH.equals(workoutType)) {
      return "/cache_internal";

    } else {
      return "/cache";
    }
  }

  public static boolean isWorkoutImageCached(long imageId) {
    return isImageFileCached("workout", imageId);
  }
}
