/*
 * Models one workout as parsed by Gson: images, preview and main videos, per-set metadata in an
 * integer-keyed map, and a paid flag. getCurrentSet sorts the metadata entries by start time and
 * returns the first one whose time span covers a given position. Duration is kept in seconds and
 * converted to minutes, milliseconds and calories. Type holds the string keys that callers pass as
 * a workout type. FileUtils sends COACH to its own cache folder, and isCached checks the cached
 * file for this workout's id.
 */
package com.lorbetra.welvolor.workout;

import com.lorbetra.welvolor.core.Sort;
import com.lorbetra.welvolor.core.WorkoutMeta;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;


@SuppressWarnings("WeakerAccess")
public class Workout {
  /**
   * SOURCE retention keeps the annotation out of the class file, and its members are compile-time
   * string constants.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
    String LIST = "workout_list_workout";
    String ACTIVITY = "workout_activity";
    String COACH = "workout_coach";
    String PROGRAM_PLANNED_WORKOUT = "program_planned_workout";
    String NEW_TODAY = "new_today";
    String FIVE_MINUTES = "workout_5min";
    String WELCOME = "workout_welcome";
    String OF_THE_DAY = "workout_of_day";
    String WORKOUT_WALL = "post_purchase_wall";
    String STARTER_PROGRAM = "starter_program";
    String SET = "workout_set";
  }

  @SerializedName("binge_speech")
  private String bingeSpeech;

  private String description;
  private long duration;
  private long id;

  private Image image;

  @SerializedName("first_frame")
  private Image firstFrame;

  /**
   * Only the values are used by getCurrentSet; the integer keys play no part in choosing a set.
   */
  public Map<Integer, WorkoutMeta> metadata;

  private String title;

  @SerializedName("preview_video")
  private Video previewVideo;

  @SerializedName("main_video")
  public Video workoutVideo;

  private boolean paid;

  /**
   * Starts empty rather than null and takes part in equals, hashCode and toString.
   */
  private HashMap<Integer, WorkoutSet> setStartMap = new HashMap<>();

  public Workout() {
  }

  public Workout(long id, String title, long duration, boolean paid, String description) {
    this.id = id;
    this.title = title;
    this.duration = duration;
    this.paid = paid;
    this.description = description;
  }

  /**
   * For example, spans [0,30) and [30,60) with currentTime 30 give the second span, because the
   * end is exclusive. A time that falls in no span gives null.
   */
  public WorkoutMeta getCurrentSet(long currentTime) {
    // sets ordered by start time, then the first one running at currentTime
    Observable<WorkoutMeta> sortedSets = Observable.from(metadata.values())
      .toSortedList(Workout::compareStartTimes).flatMap(Observable::from);
    Observable<WorkoutMeta> activeSets = sortedSets.filter(meta -> isActiveAt(currentTime, meta));
    // Blocking is immediate here, because Observable.from over a collection emits synchronously on
    // the calling thread.
    return activeSets.toBlocking().firstOrDefault(null);
  }

  public long getDurationMinutes() {
    Timber.d("getDurationMinutes() -> getDuration() = %d / 60f = %s", getDuration(), (long) Math.ceil(getDuration() / 60f));
    // Rounds up to whole minutes: 61 seconds gives 1.02 and then 2, and 0 gives 0.
    return (long) Math.ceil(getDuration() / 60f);
  }


  /**
   * Public forms used as method references in getCurrentSet; they forward to the private versions.
   */
  public static Integer compareStartTimes(WorkoutMeta first, WorkoutMeta second) {
    return Workout.compareStartTimesOf(first, second);
  }

  public static Boolean isActiveAt(long currentTime, WorkoutMeta workoutMeta) {
    return Workout.isActiveAtOf(currentTime, workoutMeta);
  }

  private static Integer compareStartTimesOf(WorkoutMeta first, WorkoutMeta second) {
    return Sort.compareLong(first.getStartTime(), second.getStartTime());
  }

  private static Boolean isActiveAtOf(long currentTime, WorkoutMeta workoutMeta) {
    // The start is inclusive and the end exclusive, so back-to-back spans never both match at
    // their shared boundary.
    return workoutMeta.getStartTime() <= currentTime && workoutMeta.getEndTime() > currentTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Workout workout = (Workout) o;

    if (id != workout.id) return false;
    if (duration != workout.duration) return false;
    if (paid != workout.paid) return false;
    if (!Objects.equals(title, workout.title)) return false;
    if (!Objects.equals(description, workout.description)) return false;
    if (!Objects.equals(image, workout.image)) return false;
    if (!Objects.equals(metadata, workout.metadata)) return false;
    if (!Objects.equals(workoutVideo, workout.workoutVideo)) return false;
    if (!Objects.equals(firstFrame, workout.firstFrame)) return false;
    if (!Objects.equals(previewVideo, workout.previewVideo)) return false;
    if (!Objects.equals(bingeSpeech, workout.bingeSpeech)) return false;
    return Objects.equals(setStartMap, workout.setStartMap);
  }

  public String getBingeSpeech() {
    return bingeSpeech;
  }

  public float getCalories() {
    // The same 0.11 per second as Set, so 1200 seconds gives 132.
    return duration * 0.11f;
  }

  public String getDescription() {
    return description;
  }

  public long getDuration() {
    return duration;
  }

  public long getDurationMs() {
    return duration * 1000L;
  }

  public Image getFirstFrame() {
    return firstFrame;
  }

  public long getId() {
    return id;
  }

  public Image getImage() {
    return image;
  }

  public Map<Integer, WorkoutMeta> getMetadata() {
    return metadata;
  }

  public Video getPreviewVideo() {
    return previewVideo;
  }

  public String getTitle() {
    return title;
  }

  public Video getWorkoutVideo() {
    return workoutVideo;
  }

  public boolean hasLargeImage() {
    // A null image counts as no large image, so callers need not check getImage first.
    return image != null && image.hasLargeUrl();
  }

  @Override
  public int hashCode() {
    // Covers the same twelve fields as equals, so equal workouts hash alike.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (int) (duration ^ (duration >>> 32));
    result = 31 * result + (paid ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
    result = 31 * result + (workoutVideo != null ? workoutVideo.hashCode() : 0);
    result = 31 * result + (firstFrame != null ? firstFrame.hashCode() : 0);
    result = 31 * result + (previewVideo != null ? previewVideo.hashCode() : 0);
    result = 31 * result + (setStartMap != null ? setStartMap.hashCode() : 0);
    result = 31 * result + (bingeSpeech != null ? bingeSpeech.hashCode() : 0);
    return result;
  }

  public boolean isCached(String workoutType) {
    // Passes the type along because the cache folder depends on it. The check also creates that
    // folder.
    return FileUtils.isWorkoutCached(workoutType, id);
  }

  public boolean isPaid() {
    return paid;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    return "Workout{" +
      "id=" + id +
      ", title='" + title + '\'' +
      ", description='" + description + '\'' +
      ", duration=" + duration +
      ", paid=" + paid +
      ", image=" + image +
      ", metadata=" + metadata +
      ", workoutVideo=" + workoutVideo +
      ", firstFrame=" + firstFrame +
      ", previewVideo=" + previewVideo +
      ", setStartMap=" + setStartMap +
      ", bingeSpeech=" + bingeSpeech +
      '}';
  }
}
