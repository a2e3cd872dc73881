/*
 * Holds the state of one workout session as a mutable, Parcelable bundle of ids, display strings,
 * user notes, playback progress and feature flags, so it can be passed between Android components.
 * The non-Parcel constructors start scheduleId at -1, and the WorkoutSchedule one then takes the
 * schedule's id and duration. setViewProgress clamps progress and may switch isCompleted on.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor. equals and hashCode share one field set that leaves out
 * programImageUrl, numWorkoutsProgram, isTheLastWorkout and the two event-sent flags.
 */
package com.lorbetra.welvolor.workout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class WorkoutState implements Parcelable {

  public long programId;
  public long workoutId;
  /**
   * Set to -1 by the non-Parcel constructors unless a WorkoutSchedule supplies a real id; equals
   * and hashCode include it.
   */
  public long scheduleId;
  public String title;
  public long duration;
  public String image;
  public String type;
  public String music;
  public String feeling;
  public String diary;
  /**
   * Kept in 0 to 1 only when written through setViewProgress; the field is public, so direct
   * writes skip the clamp and the completion check.
   */
  public double viewProgress;
  public long playbackId;
  public String programImageUrl;
  public int numWorkoutsProgram;
  public boolean isTheLastWorkout;
  public boolean isCompleted;

  public boolean isBonusWorkout;
  public boolean isDownloadable;
  public boolean hasDescription;
  public boolean isShareable;
  public boolean hasDetails;
  /**
   * A Class reference, carried across a parcel with writeSerializable and cast back on read; it
   * takes part in equals and hashCode.
   */
  public Class<?> forwardAfter;
  /**
   * Neither event flag is part of equals or hashCode, so two states that differ only here compare
   * equal.
   */
  public boolean startedEventSent;
  public boolean completedEventSent;

  /**
   * The explicit false assignments match Java defaults; the step that changes a value is
   * scheduleId = -1, which each of the next two constructors repeats.
   */
  public WorkoutState() {
    isTheLastWorkout = false;
    this.scheduleId = -1L;
    this.startedEventSent = false;
    this.completedEventSent = false;
  }

  public WorkoutState(long workoutId, String title) {
    isTheLastWorkout = false;
    this.scheduleId = -1L;
    this.startedEventSent = false;
    this.completedEventSent = false;
    this.workoutId = workoutId;
    this.title = title;
  }

  public WorkoutState(long workoutId, String title, String image, long duration) {
    isTheLastWorkout = false;
    this.scheduleId = -1L;
    this.startedEventSent = false;
    this.completedEventSent = false;
    this.workoutId = workoutId;
    this.title = title;
    this.image = image;
    this.duration = duration;
  }

  /** The state of a scheduled program workout: its workout, schedule entry, title and duration. */
  public WorkoutState(WorkoutSchedule schedule) {
    // Delegates first so the -1 and false defaults are applied, then overwrites scheduleId and
    // sets duration; image, type and programId stay at their defaults.
    this(schedule.getWorkoutId(), schedule.getTitle());
    this.scheduleId = schedule.getId();
    this.duration = schedule.getDuration();
  }

  /**
   * Leaves out programImageUrl, numWorkoutsProgram and isTheLastWorkout, so log output does not
   * show them.
   */
  @Override
  public String toString() {
    return "WorkoutState{" + "programId=" + programId + ", workoutId=" + workoutId + ", scheduleId="
        + scheduleId + ", title='" + title + '\'' + ", duration=" + duration + ", image='" + image
        + '\'' + ", type='" + type + '\'' + ", music='" + music + '\'' + ", feeling='" + feeling
        + '\'' + ", diary='" + diary + '\'' + ", viewProgress=" + viewProgress + ", playbackId="
        + playbackId + ", isCompleted=" + isCompleted + ", startedEventSent=" + startedEventSent
        + ", completedEventSent=" + completedEventSent + ", isBonusWorkout=" + isBonusWorkout
        + ", isDownloadable=" + isDownloadable + ", hasDescription=" + hasDescription
        + ", isShareable=" + isShareable + ", hasDetails=" + hasDetails + ", forwardAfter="
        + forwardAfter + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass instead of instanceof means a subclass instance never equals a plain WorkoutState,
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) return false;
    WorkoutState that = (WorkoutState) o;
    // viewProgress goes through Double.compare rather than ==, which lines up with the
    // doubleToLongBits hashing below, so NaN equals NaN here.
    return programId == that.programId && workoutId == that.workoutId
        && scheduleId == that.scheduleId && duration == that.duration
        && Double.compare(that.viewProgress, viewProgress) == 0 && playbackId == that.playbackId
        && isCompleted == that.isCompleted && isBonusWorkout == that.isBonusWorkout
        && isDownloadable == that.isDownloadable && hasDescription == that.hasDescription
        && isShareable == that.isShareable && hasDetails == that.hasDetails
        && Objects.equals(title, that.title) && Objects.equals(image, that.image)
        && Objects.equals(type, that.type) && Objects.equals(music, that.music)
        && Objects.equals(feeling, that.feeling) && Objects.equals(diary, that.diary)
        && Objects.equals(forwardAfter, that.forwardAfter);
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash; each long is folded to an int by XORing its high and low
    // halves, e.g. programId 0x1_00000005 gives 5 ^ 1 = 4.
    int result = (int) (programId ^ (programId >>> 32));
    result = 31 * result + (int) (workoutId ^ (workoutId >>> 32));
    result = 31 * result + (int) (scheduleId ^ (scheduleId >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (int) (duration ^ (duration >>> 32));
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (music != null ? music.hashCode() : 0);
    result = 31 * result + (feeling != null ? feeling.hashCode() : 0);
    result = 31 * result + (diary != null ? diary.hashCode() : 0);
    // Hashing the raw bits keeps hashCode consistent with Double.compare in equals.
    long temp = Double.doubleToLongBits(viewProgress);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (int) (playbackId ^ (playbackId >>> 32));
    result = 31 * result + (isCompleted ? 1 : 0);
    result = 31 * result + (isBonusWorkout ? 1 : 0);
    result = 31 * result + (isDownloadable ? 1 : 0);
    result = 31 * result + (hasDescription ? 1 : 0);
    result = 31 * result + (isShareable ? 1 : 0);
    result = 31 * result + (hasDetails ? 1 : 0);
    result = 31 * result + (forwardAfter != null ? forwardAfter.hashCode() : 0);
    return result;
  }

  public long getProgramId() {
    return programId;
  }

  public void setProgramId(long programId) {
    this.programId = programId;
  }

  public long getWorkoutId() {
    return workoutId;
  }

  public void setWorkoutId(long workoutId) {
    this.workoutId = workoutId;
  }

  public long getScheduleId() {
    return scheduleId;
  }

  public void setScheduleId(long scheduleId) {
    this.scheduleId = scheduleId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public long getDuration() {
    return duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public boolean isDownloadable() {
    return isDownloadable;
  }

  public void setDownloadable(boolean downloadable) {
    isDownloadable = downloadable;
  }

  public boolean isBonusWorkout() {
    return isBonusWorkout;
  }

  public void setBonusWorkout(boolean bonusWorkout) {
    isBonusWorkout = bonusWorkout;
  }

  public String getMusic() {
    return music;
  }

  public void setMusic(String music) {
    this.music = music;
  }

  public String getFeeling() {
    return feeling;
  }

  public void setFeeling(String feeling) {
    this.feeling = feeling;
  }

  public String getDiary() {
    return diary;
  }

  public void setDiary(String diary) {
    this.diary = diary;
  }

  public double getViewProgress() {
    return viewProgress;
  }

  public void setViewProgress(double viewProgress) {
    // Clamps into 0 to 1, e.g. 1.3 becomes 1.0 and -0.2 becomes 0.0. Only a result strictly above
    // 0.8 sets isCompleted, so 0.85 marks it done and 0.8 does not; a lower value never clears it,
    // only setCompleted(false) does.
    this.viewProgress = Math.max(0, Math.min(1, viewProgress));
    if (this.viewProgress > .8) {
      isCompleted = true;
    }
  }

  public long getPlaybackId() {
    return playbackId;
  }

  public void setPlaybackId(long playbackId) {
    this.playbackId = playbackId;
  }

  public boolean isCompleted() {
    return isCompleted;
  }

  public void setCompleted(boolean completed) {
    isCompleted = completed;
  }

  public boolean hasDescription() {
    return hasDescription;
  }

  public void setHasDescription(boolean hasDescription) {
    this.hasDescription = hasDescription;
  }

  public boolean isShareable() {
    return isShareable;
  }

  public void setShareable(boolean shareable) {
    isShareable = shareable;
  }

  public Class<?> getForwardAfter() {
    return forwardAfter;
  }

  public void setForwardAfter(Class<?> forwardAfter) {
    this.forwardAfter = forwardAfter;
  }

  public boolean isWorkoutCached() {
    // The answer uses both type and workoutId, so it can change if either field is updated.
    return FileUtils.isWorkoutCached(type, workoutId);
  }

  public boolean isStartedEventSent() {
    return startedEventSent;
  }

  public void setStartedEventSent(boolean startedEventSent) {
    this.startedEventSent = startedEventSent;
  }

  public boolean isCompletedEventSent() {
    return completedEventSent;
  }

  public void setCompletedEventSent(boolean completedEventSent) {
    this.completedEventSent = completedEventSent;
  }

  public boolean isProgramWorkout() {
    // Calling equals on the constant makes a null type return false rather than throw.
    return "workout_coach".equals(type);
  }

  public void setProgramImageUrl(String programImageUrl) {
    this.programImageUrl = programImageUrl;
  }

  public String getProgramImageUrl() {
    return programImageUrl;
  }

  public void setNumWorkoutsProgram(int numWorkoutsProgram) {
    this.numWorkoutsProgram = numWorkoutsProgram;
  }

  public int getNumWorkoutsProgram() {
    return numWorkoutsProgram;
  }

  public boolean isTheLastWorkout() {
    return isTheLastWorkout;
  }

  public void setIsTheLastWorkout(boolean isTheLastWorkout) {
    this.isTheLastWorkout = isTheLastWorkout;
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order and widths here must match the Parcel constructor exactly. Most flags are ints,
    // but the last three are bytes, so a reader using other widths shifts every later field.
    // isCompleted is written last.
    dest.writeString(programImageUrl);
    dest.writeInt(numWorkoutsProgram);
    // numWorkoutsProgram and isTheLastWorkout travel in the parcel even though equals, hashCode
    // and toString ignore them.
    dest.writeInt(isTheLastWorkout ? 1 : 0);
    dest.writeLong(programId);
    dest.writeLong(workoutId);
    dest.writeLong(scheduleId);
    dest.writeString(title);
    dest.writeLong(duration);
    dest.writeString(image);
    dest.writeString(type);
    dest.writeString(music);
    dest.writeString(feeling);
    dest.writeString(diary);
    dest.writeDouble(viewProgress);
    dest.writeLong(playbackId);
    dest.writeInt(isBonusWorkout ? 1 : 0);
    dest.writeInt(isDownloadable ? 1 : 0);
    dest.writeInt(hasDescription ? 1 : 0);
    dest.writeInt(isShareable ? 1 : 0);
    dest.writeInt(hasDetails ? 1 : 0);
    dest.writeSerializable(forwardAfter);
    dest.writeByte((byte) (startedEventSent ? 1 : 0));
    dest.writeByte((byte) (completedEventSent ? 1 : 0));
    dest.writeByte((byte) (isCompleted ? 1 : 0));
  }

  /**
   * Reads fields in the exact order writeToParcel wrote them and sets every field itself, so the
   * -1 scheduleId default from the other constructors does not apply here. Int-written flags are
   * decoded with == 1 and byte-written ones with != 0.
   */
  public WorkoutState(Parcel in) {
    programImageUrl = in.readString();
    numWorkoutsProgram = in.readInt();
    isTheLastWorkout = in.readInt() == 1;
    programId = in.readLong();
    workoutId = in.readLong();
    scheduleId = in.readLong();
    title = in.readString();
    duration = in.readLong();
    image = in.readString();
    type = in.readString();
    music = in.readString();
    feeling = in.readString();
    diary = in.readString();
    viewProgress = in.readDouble();
    playbackId = in.readLong();
    isBonusWorkout = in.readInt() == 1;
    isDownloadable = in.readInt() == 1;
    hasDescription = in.readInt() == 1;
    isShareable = in.readInt() == 1;
    hasDetails = in.readInt() == 1;
    // readSerializable returns Object, so the value is cast back to the Class it was written as.
    forwardAfter = (Class<?>) in.readSerializable();
    startedEventSent = in.readByte() != 0;
    completedEventSent = in.readByte() != 0;
    isCompleted = in.readByte() != 0;
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild instances; each one is made
   * through the Parcel constructor.
   */
  public static final Creator CREATOR = new Creator() {
    @Override
    public WorkoutState createFromParcel(Parcel in) {
      return new WorkoutState(in);
    }

    @Override
    public WorkoutState[] newArray(int size) {
      // Returns an array of the given size with every slot null.
      return new WorkoutState[size];
    }
  };
}
