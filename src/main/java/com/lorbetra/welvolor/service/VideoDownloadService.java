/*
 * Downloads workout videos into local cache files and deletes them, handling one start intent at a
 * time on the IntentService worker thread. cacheWorkout and deleteWorkout pack workout data into
 * intents, and onHandleIntent sends each one by action to doCacheVideo or doDeleteVideo. Caching
 * streams the low-quality URL into a temporary file through an Okio sink, retrying from the last
 * written byte. It then renames the file to the cache path, records that path in the default
 * shared preferences, and reports the result through broadcasts and one notification.
 * onHandleIntent sets notificationManager, and showDownloadNotification creates
 * notificationBuilder, which the progress, completed and failed notifications then reuse, so it
 * must run before them.
 */
package com.lorbetra.welvolor.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lorbetra.welvolor.core.utils.StringUtils;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;
import com.lorbetra.welvolor.workout.FileUtils;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

public class VideoDownloadService extends IntentService {

  /**
   * ACTION_CACHE_VIDEO and ACTION_DELETE_VIDEO are requests that onHandleIntent handles;
   * ACTION_VIDEO_UPDATE, ACTION_SUCCESS and ACTION_FAILED are broadcasts this service sends out,
   * each carrying WORKOUT_ID.
   */
  public static final String ACTION_CACHE_VIDEO =
      "com.lorbetra.welvolor.action_cache_workout";
  public static final String ACTION_VIDEO_UPDATE =
      "com.lorbetra.welvolor.action_cache_update";
  public static final String ACTION_SUCCESS =
      "com.lorbetra.welvolor.action_cache_success";
  public static final String ACTION_FAILED =
      "com.lorbetra.welvolor.action_cache_failure";
  public static final String ACTION_DELETE_VIDEO = "com.lorbetra.welvolor.action_delete_workout";

  public static final String WORKOUT_ID = "workout_id";
  public static final String VIDEO_TITLE = "workout_title";
  public static final String WORKOUT_TYPE = "workout_type";
  /**
   * Progress is sent as 0 to 100 while downloading, and as -1 after a cached file has been
   * deleted.
   */
  public static final String VIDEO_PROGRESS = "video_progress";
  public static final String VIDEO_URL = "video_url";
  public static final String VIDEO_URL_LQ = "video_url_lq";
  public static final String VIDEO_URL_HQ = "video_url_hq";

  /**
   * Counts retries after the first request, so one download makes at most 51 requests.
   */
  private static final int MAX_REPETITION_COUNT = 50;
  /**
   * Each read asks for at most 1024 bytes, so a progress update every 200 reads covers at most 200
   * KiB.
   */
  private static final long DOWNLOAD_CHUNK_SIZE = 1024L;
  /**
   * Request code for every notification PendingIntent; with FLAG_UPDATE_CURRENT, the latest
   * workout's extras replace those of earlier ones.
   */
  public static final int INTENT_ID_DOWNLOADING = 1341;

  public static final String ACTION = "action";

  private NotificationManager notificationManager;
  /**
   * Shared across the notification methods so that later updates keep the title and content intent
   * set when the download began.
   */
  private NotificationCompat.Builder notificationBuilder;

  /**
   * Reads workout.getWorkoutVideo() three times, so the workout must have a video object;
   * startService queues the intent behind any download already running.
   */
  public static void cacheWorkout(Context context, Workout workout, String workoutType) {
    Intent intent = new Intent(context, VideoDownloadService.class);
    intent.setAction(ACTION_CACHE_VIDEO);
    intent.putExtra(WORKOUT_ID, workout.getId());
    intent.putExtra(WORKOUT_TYPE, workoutType);
    intent.putExtra(VIDEO_URL, workout.getWorkoutVideo().getVideoMp4());
    intent.putExtra(VIDEO_URL_LQ, workout.getWorkoutVideo().getLowQualityMp4());
    intent.putExtra(VIDEO_URL_HQ, workout.getWorkoutVideo().getHighQualityMp4());
    intent.putExtra(VIDEO_TITLE, workout.getTitle());
    context.startService(intent);
  }

  /**
   * Only the id and type are needed, since the cache file path is derived from those two values.
   */
  public static void deleteWorkout(Context context, Workout workout, String workoutType) {
    Intent intent = new Intent(context, VideoDownloadService.class);
    intent.setAction(ACTION_DELETE_VIDEO);
    intent.putExtra(WORKOUT_ID, workout.getId());
    intent.putExtra(WORKOUT_TYPE, workoutType);
    context.startService(intent);
  }

  /**
   * The steps run in this order: skip if already cached, show the ongoing notification, fill a
   * temporary file, then rename it, so a file at the final cache path is always a complete
   * download.
   */
  private void doCacheVideo(long id, String workoutType, String videoMp4, String videoLowQualityUrl, String videoHighQualityUrl,
                            String title) {
    Timber.d("doCacheVideo(%d, %s)", id, videoMp4);
    // skip if this workout is already cached
    if (FileUtils.isWorkoutCached(workoutType, id)) {
      Timber.d("doCacheVideo.isAlreadyCached()");
      return;
    }

    // send notification about download
    showDownloadNotification(id, title, workoutType);

    File cachedFile = FileUtils.getTemporaryCacheFile(workoutType, id);
    if (cachedFile != null) {
      try {
        // Okio.sink(File) opens the file without append, so any earlier partial content is
        // overwritten and the download starts at byte 0.
        if (cachedFile.exists() || cachedFile.createNewFile()) {
          if (cachedFile.canWrite()) {
            BufferedSink sink = Okio.buffer(Okio.sink(cachedFile));
            File downloadedFile = downloadVideoFile(0, 0, cachedFile, sink, id, videoLowQualityUrl, title);
            Timber.d("downloadedFile=%s", downloadedFile == null ? "null" : downloadedFile.getAbsolutePath());
            // downloadVideoFile closes the sink only on success, so on failure it is closed here
            // before the failure is reported.
            if (downloadedFile == null) {
              Timber.d("failed notification :(");
              try {
                sink.close();
              } catch (IOException ignored) {
              }
              showDownloadFailedNotification(id, title, workoutType);
            } else {
              Timber.d("renaming downloaded file (%s) to %s",
                  downloadedFile.getAbsolutePath(),
                  FileUtils.getCacheFile(workoutType, id).getAbsolutePath());
              // The rename is the point where the download becomes visible at the final cache
              // path.
              if (downloadedFile.renameTo(FileUtils.getCacheFile(workoutType, id))) {
                Timber.d("Database key %s -> %s",
                    "video_cache_" + String.valueOf(id),
                    FileUtils.getCacheFile(workoutType, id).getAbsolutePath());
                // The key is built from the id only, for example id 42 gives "video_cache_42", so
                // it does not depend on workoutType.
                PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putString("video_cache_" + String.valueOf(id),
                        FileUtils.getCacheFile(workoutType, id).getAbsolutePath())
                    .apply();
                sendCompletedNotification(id, title, workoutType);
              } else {
                // Removing the temporary file after a failed rename means the next cache request
                // starts from an empty file.
                if (downloadedFile.delete()) {
                  Timber.d("deleted target file, unable to rename!");
                } else {
                  Timber.d("Couldn't delete target file, wtf?");
                }
                showDownloadFailedNotification(id, title, workoutType);
              }
            }
          }
        }
      } catch (IOException e) {
        Timber.e(e, "Can't create temporary file");
        showDownloadFailedNotification(id, title, workoutType);
      } catch (OutOfMemoryError e) {
        Timber.e(e, "Out of memory");
        showDownloadFailedNotification(id, title, workoutType);
      }
    }


  }

  private void doDeleteVideo(String workoutType, long id) {
    Timber.d("doDeleteVideo(id=%d)", id);
    File file = FileUtils.getCacheFile(workoutType, id);
    if (file != null) {
      Timber.d("Target file is %s", file.getAbsolutePath());
      if (file.delete()) {
        Timber.d("is deleted.");
        // Listeners see progress -1 as the signal that the local copy is gone; no broadcast is
        // sent when the delete fails.
        Intent intent = new Intent(ACTION_VIDEO_UPDATE);
        intent.putExtra(WORKOUT_ID, id);
        intent.putExtra(VIDEO_PROGRESS, -1);
        sendBroadcast(intent);
      } else {
        Timber.d("Could not delete file :(");
      }
    }
  }

  /**
   * Retries by recursion, at most MAX_REPETITION_COUNT times, so up to 51 requests in all. Each
   * retry opens a fresh request and skips the bytes already written to the same sink, so the file
   * continues where it stopped. For example, a failure after 3072 bytes makes the next attempt
   * skip 3072 bytes. Returns null on an error status, once retries run out or memory runs out.
   */
  private File downloadVideoFile(int repetition, long bytesReadTotal, File targetFile, BufferedSink sink, long id, String videoUrl, String title) {
    Timber.d("downloadVideoFile(%d, %s, %s, %s, %s, %s, %s)", repetition, bytesReadTotal, targetFile.getAbsolutePath(), sink.toString(), id, videoUrl, title);
    try {
      // Declared outside the inner try so the IOException handler can close the response before
      // retrying.
      long contentLength = 0;
      BufferedSource source = null;
      Response response = null;
      try {
        // Each attempt requests the whole resource again, so the already-written bytes must be
        // skipped below.
        response = getDownloadRequest(videoUrl);
        // An error status is not retried; only IOExceptions lead to another attempt.
        if (!response.isSuccessful()) {
          Timber.d("Download request failed with status %d", response.code());
          response.close();
          return null;
        }
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length, in which case progress stays 0.
        contentLength = body.contentLength();
        source = body.source();

        Timber.d("Content length is %d bytes", contentLength);
        Timber.d("temporary file is %s", targetFile.getAbsolutePath());
        Timber.d("Skipping %s bytes", bytesReadTotal);
        // try to skip the bytes we have read
        source.skip(bytesReadTotal);
        int progress = 0;
        long bytesRead = -1;
        int counter = 0;

        // Reading straight into the sink's buffer avoids an extra copy; read returns -1 only at
        // the end of the body.
        while ((bytesRead = source.read(sink.buffer(), DOWNLOAD_CHUNK_SIZE)) != -1) {
          bytesReadTotal += bytesRead;
          // The long division already rounds down before Math.round, so 3,499,999 of 7,000,000
          // bytes gives 49 and 3,500,000 gives 50.
          progress = contentLength > 0 ? Math.round((100L * bytesReadTotal) / contentLength) : 0;

          // counter starts at 0, so the first chunk reports progress at once, and after that every
          // 200th chunk does.
          if ((counter++ % 200) == 0) {
            updateDownloadNotification(id, progress);
            Timber.d("We have read %s / %s (%d%%)",
                StringUtils.humanReadableByteCount(bytesReadTotal, true),
                StringUtils.humanReadableByteCount(contentLength, true),
                progress);
            Intent intent = new Intent(ACTION_VIDEO_UPDATE);
            intent.putExtra(WORKOUT_ID, id);
            intent.putExtra(VIDEO_PROGRESS, progress);
            sendBroadcast(intent);
          }

          // emit writes the buffered bytes to the file after every chunk, so bytesReadTotal
          // matches what is on disk when a retry resumes.
          sink.emit();
        }
        sink.flush();
        sink.close();
        source.close();

        Timber.d("download completed, file is at %s", targetFile.getAbsolutePath());
        return targetFile;
      } catch (IOException e) {
        Timber.e(e, "Error while downloading file (rep %d / %d)", repetition, MAX_REPETITION_COUNT);
        if (response != null) {
          response.close();
        }
        // Attempts 0 through 49 retry; attempt 50 gives up and returns null.
        if (repetition < MAX_REPETITION_COUNT) {
          return downloadVideoFile(repetition + 1, bytesReadTotal, targetFile, sink, id, videoUrl, title);
        }
        return null;
      }
    } catch (OutOfMemoryError e) {
      Timber.e(e, "Out of memory while downloading.");
      return null;
    }
  }

  private Response getDownloadRequest(String url) throws IOException {
    // A new client is built for every attempt; the call is synchronous, which is allowed because
    // IntentService runs this on a worker thread.
    OkHttpClient okHttpClient = new OkHttpClient();
    Request okRequest = new Request.Builder()
        .url(url)
        .build();
    Call call = okHttpClient.newCall(okRequest);
    // Runs the call through the Firebase Performance wrapper so that the request is recorded as a
    // network trace; network failures throw IOException.
    return FirebasePerfOkHttpClient.execute(call);
  }

  /**
   * Builds the state that the details screen opens with when the user taps the notification; only
   * the "workout_coach" type is left without a description.
   */
  private PendingIntent getPendingIntentForWorkout(long id, String title, String workoutType) {
    WorkoutState workoutState = new WorkoutState(id, title);
    workoutState.setType(workoutType);
    if (!"workout_coach".equals(workoutType)) {
      workoutState.setHasDescription(true);
    }
    workoutState.setDownloadable(true);
    workoutState.setShareable(true);
    Intent intent = new Intent(getApplicationContext(), WorkoutDetailsDownloadsActivity.class);
    intent.putExtra("extra_workout_state", workoutState);
    // SINGLE_TOP with CLEAR_TOP brings an open details screen to the front instead of stacking
    // another on top of it.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return PendingIntent.getActivity(this, INTENT_ID_DOWNLOADING, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * The success broadcast goes out before the notification changes, so listeners learn the result
   * even if notifying fails.
   */
  private void sendCompletedNotification(long id, String title, String workoutType) {
    Timber.d("sendCompletedNotification(videoId=%d, title=%s)", id, title);
    Intent intent = new Intent(ACTION_SUCCESS);
    intent.putExtra(WORKOUT_ID, id);
    sendBroadcast(intent);
    showDownloadCompletedNotification(id, title, workoutType);
  }

  private void showDownloadCompletedNotification(long id, String title, String workoutType) {
    // A full bar from setProgress(1, 1) and setOngoing(false) turn the ongoing download
    // notification into one the user can dismiss.
    notificationBuilder.setProgress(1, 1, false)
        .setSmallIcon(android.R.drawable.stat_sys_download_done)
        .setContentTitle("Download completed")
        .setContentText(title + " downloaded successfully.")
        .setOngoing(false)
        .setContentIntent(getPendingIntentForWorkout(id, title, workoutType))
        .setAutoCancel(false);
    notificationManager.notify(getNotificationIdForDownload(id), notificationBuilder.build());
  }

  private void showDownloadFailedNotification(long id, String title, String workoutType) {
    Timber.d("showDownloadFailedNotification(videoId=%d, title=%s)", id, title);
    Intent intent = new Intent(ACTION_FAILED);
    intent.putExtra(WORKOUT_ID, id);
    // The failure broadcast lets open screens react, while the notification below reuses the
    // builder made at download start.
    sendBroadcast(intent);

    notificationBuilder.setProgress(1, 1, false)
        .setSmallIcon(android.R.drawable.stat_notify_error)
        .setContentTitle("Download failed")
        .setContentText(title + " download failed, please try again.")
        .setOngoing(false)
        .setContentIntent(getPendingIntentForWorkout(id, title, workoutType))
        .setAutoCancel(false);
    notificationManager.notify(getNotificationIdForDownload(id), notificationBuilder.build());
  }

  private void showDownloadNotification(long id, String title, String workoutType) {
    // A fresh builder per download replaces the previous one, so no progress bar or icon carries
    // over from an earlier download.
    notificationBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle("Download")
        .setContentText("Downloading " + title)
        .setAutoCancel(false)
        .setContentIntent(getPendingIntentForWorkout(id, title, workoutType))
        .setOngoing(true);
    notificationManager.notify(getNotificationIdForDownload(id), notificationBuilder.build());
  }

  private void updateDownloadNotification(long id, int progress) {
    // Progress is on a 0 to 100 scale, matching the percentage computed in downloadVideoFile.
    notificationBuilder.setProgress(100, progress, false);
    notificationManager.notify(getNotificationIdForDownload(id), notificationBuilder.build());
  }

  // all downloads share a single notification id
  public int getNotificationIdForDownload(long videoId) {
    // Because the id is always 0, each new download replaces the previous notification, and the >
    // -1 check in onTaskRemoved always passes.
    return 0;
  }

  public VideoDownloadService(String name) {
    super(name);
  }

  /**
   * The system creates the service through this no-argument constructor; the name is given to
   * IntentService's worker thread.
   */
  public VideoDownloadService() {
    super("VideoDownloadService");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Timber.d("bye bye :-|");
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    // Fetched before the intent checks, so every handled intent leaves the manager set for the
    // notification methods.
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (intent == null || intent.getAction() == null)
      return;
    String action = intent.getAction();
    switch (action) {
      case ACTION_CACHE_VIDEO:
        // A missing id extra defaults to -1.
        doCacheVideo(intent.getLongExtra(WORKOUT_ID, -1),
            intent.getStringExtra(WORKOUT_TYPE),
            intent.getStringExtra(VIDEO_URL),
            intent.getStringExtra(VIDEO_URL_LQ),
            intent.getStringExtra(VIDEO_URL_HQ),
            intent.getStringExtra(VIDEO_TITLE));
        break;
      case ACTION_DELETE_VIDEO:
        doDeleteVideo(intent.getStringExtra(WORKOUT_TYPE), intent.getLongExtra(WORKOUT_ID, -1));
        break;
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    // If the process is killed mid-download, the system delivers the intent again; a finished
    // download is then skipped by the cached check in doCacheVideo.
    return START_REDELIVER_INTENT;
  }

  // called when the user swipes the app away
  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    if (rootIntent == null || rootIntent.getAction() == null)
      return;
    String action = rootIntent.getAction();
    // Only the cache action has a notification to remove; any other action of the root intent
    // leaves notifications in place.
    switch (action) {
      case ACTION_CACHE_VIDEO:
        if (getNotificationIdForDownload(rootIntent.getIntExtra(WORKOUT_ID, -1)) > -1) {
          notificationManager.cancel(getNotificationIdForDownload(rootIntent.getIntExtra(WORKOUT_ID, -1)));
        }
        break;
    }
  }
}
