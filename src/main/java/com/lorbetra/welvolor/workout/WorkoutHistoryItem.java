/*
 * Records one completed workout as parsed by Gson: when it was finished, how long it ran, title,
 * workout id, image, and the feeling and diary entered afterwards. Equality and hashing use only
 * completion date, workout id, title, program flag and duration. Two entries that differ only in
 * playback id, image, feeling or diary are therefore equal. getFeelingDrawable turns the stored
 * feeling name into a drawable resource id by reflection.
 */
package com.lorbetra.welvolor.workout;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class WorkoutHistoryItem {

  @SerializedName("completed_at")
  private Date completedAt;
  private long duration;

  @SerializedName("playback_id")
  private long playbackId;

  @SerializedName("is_program_workout")
  private boolean isProgramWorkout;

  private String title;

  @SerializedName("id")
  private long workoutId;

  @SerializedName("image")
  @JsonAdapter(HistoryImageAdapter.class)
  private String workoutImage;

  private String feeling;
  private String diary;

  @Override
  public String toString() {
    return "WorkoutHistoryItem{" +
      "completedAt=" + completedAt +
      ", workoutId=" + workoutId +
      ", title='" + title + '\'' +
      ", isProgramWorkout=" + isProgramWorkout +
      ", duration=" + duration +
      '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    WorkoutHistoryItem that = (WorkoutHistoryItem) o;

    if (workoutId != that.workoutId) return false;
    if (isProgramWorkout != that.isProgramWorkout) return false;
    if (duration != that.duration) return false;
    if (!Objects.equals(completedAt, that.completedAt)) return false;
    return Objects.equals(title, that.title);
  }

  public Date getCompletedAt() {
    return completedAt;
  }

  public long getDuration() {
    return duration;
  }

  public float getCalories() {
    // The same 0.11 per second of duration as Workout.getCalories.
    return duration * 0.11f;
  }

  public long getPlaybackId() {
    return playbackId;
  }

  public String getTitle() {
    return title;
  }

  public long getWorkoutId() {
    return workoutId;
  }

  public String getWorkoutImage() {
    return workoutImage;
  }

  /** The name of the emoji picked after the workout (one of the diary's emoji drawables). */
  public String getFeeling() {
    return feeling;
  }

  /** The drawable named by the feeling, or -1 for none. */
  public int getFeelingDrawable() {
    try {
      // Looks up a static field on the generated R.drawable class whose name matches the feeling
      // exactly, and reads its int value. A name with no such field throws NoSuchFieldException,
      // which is caught below.
      return feeling == null ? -1 : com.lorbetra.welvolor.R.drawable.class.getField(feeling).getInt(null);
    } catch (ReflectiveOperationException e) {
      // Also covers IllegalAccessException, since both are subclasses of
      // ReflectiveOperationException.
      return -1;
    }
  }

  public String getDiary() {
    return diary;
  }


  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal entries hash alike.
    int result = completedAt != null ? completedAt.hashCode() : 0;
    result = 31 * result + (int) (workoutId ^ (workoutId >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (isProgramWorkout ? 1 : 0);
    result = 31 * result + (int) (duration ^ (duration >>> 32));
    return result;
  }

  public boolean isProgramWorkout() {
    return isProgramWorkout;
  }

  public void setCompletedAt(Date completedAt) {
    this.completedAt = completedAt;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setIsProgramWorkout(boolean isProgramWorkout) {
    this.isProgramWorkout = isProgramWorkout;
  }

  public void setPlaybackId(long playbackId) {
    this.playbackId = playbackId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setWorkoutId(Long workoutId) {
    this.workoutId = workoutId;
  }

  public void setWorkoutImage(String workoutImage) {
    this.workoutImage = workoutImage;
  }
}
