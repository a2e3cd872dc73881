/*
 * Wraps one PlaybackObject and gives three ways to fill it: from raw values, from a WorkoutState,
 * or by taking a ready-made object. The raw-value path caps progress at 100 and sets the schedule
 * id to -1. The WorkoutState path copies progress uncapped and also carries diary, feeling,
 * schedule id and bonus flag. Equality and hashing of the wrapper defer to the inner object, which
 * ignores playbackId and createdAt.
 */
package com.lorbetra.welvolor.net.requests.playbacks;

import com.lorbetra.welvolor.workout.WorkoutState;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Contains a {@link PlaybackObject} as expected by the API. Note, when creating an instance, {@link PlaybackObject}'s
 * optional fields feeling, diary and scheduleId might be omitted!
 */
public class ReportPlayback {

    /**
     * Public and mutable, and read by equals and hashCode, so replacing it or changing the object
     * it refers to alters the wrapper's hash.
     */
    public PlaybackObject playback;

    /**
     * Leaves diary and feeling null and the bonus flag false.
     */
    public ReportPlayback(long workoutId, String sessionType, boolean isProgramWorkout, double progress, boolean completed) {
        this.playback = new PlaybackObject(workoutId, sessionType, isProgramWorkout, progress, completed);
    }

    /**
     * Reads every value through workoutState's getters, so a null argument throws
     * NullPointerException.
     */
    public ReportPlayback(WorkoutState workoutState) {
        this.playback = new PlaybackObject(workoutState);
    }

    /**
     * Keeps the given instance itself, so setter calls made on it later show up in this report. A
     * null argument is accepted, and equals, hashCode and toString all handle it.
     */
    public ReportPlayback(PlaybackObject playback) {
        this.playback = playback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportPlayback that = (ReportPlayback) o;

        return playback != null ? playback.equals(that.playback) : that.playback == null;

    }

    @Override
    public int hashCode() {
        return playback != null ? playback.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ReportPlayback{" +
                "playback=" + playback +
                '}';
    }

    public static class PlaybackObject {

        /**
         * No constructor sets this, and it is left out of equals and hashCode; in this code only
         * setPlaybackId assigns it.
         */
        long playbackId;
        @SerializedName("planned_workout_id")
        private long workoutScheduleId;
        boolean completed;
        double progress;
        @SerializedName("session_id")
        long workoutId;
        @SerializedName("session_type")
        String sessionType;
        @SerializedName("is_bonus_workout")
        boolean isBonusWorkout;
        @SerializedName("is_program_workout")
        boolean isProgramWorkout;
        String feeling;
        @SerializedName("text")
        String diary;
        @SerializedName("workout_category")
        private String workoutCategory;
        /**
         * Like playbackId, excluded from equals and hashCode but printed by toString; no getter is
         * declared.
         */
        @SerializedName("created_at")
        private Date createdAt;

        /**
         * Leaves every field at its default, so workoutScheduleId is 0 here rather than the -1 the
         * raw-value constructor sets.
         */
        public PlaybackObject() {
        }

        public PlaybackObject(long workoutId, String sessionType, boolean isProgramWorkout, double viewProgress, boolean completed) {
            this.workoutId = workoutId;
            this.sessionType = sessionType;
            this.isProgramWorkout = isProgramWorkout;
            // Caps progress at 100 but sets no lower bound: 120.5 becomes 100, 40 stays 40 and -5
            // stays -5.
            this.progress = Math.min(viewProgress, 100);
            this.completed = completed;
            this.workoutScheduleId = -1;
        }

        public PlaybackObject(WorkoutState workoutState) {
            this.workoutId = workoutState.getWorkoutId();
            // Same text as ReportProgramWorkoutPlayback.WORKOUT_TYPE, so both paths report the
            // same session type.
            this.sessionType = "Workout";
            this.isProgramWorkout = workoutState.isProgramWorkout();
            // Copied without the 100 cap the raw-value constructor applies; setProgress also
            // stores its value uncapped.
            this.progress = workoutState.getViewProgress();
            this.completed = workoutState.isCompleted();
            this.diary = workoutState.getDiary();
            this.feeling = workoutState.getFeeling();
            this.workoutScheduleId = workoutState.getScheduleId();
            this.isBonusWorkout = workoutState.isBonusWorkout();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PlaybackObject that = (PlaybackObject) o;

            // Compares every field except playbackId and createdAt, so two playbacks that differ
            // only in those count as equal.
            if (workoutScheduleId != that.workoutScheduleId) return false;
            if (completed != that.completed) return false;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
            // matching the bit-based hash of progress.
            if (Double.compare(that.progress, progress) != 0) return false;
            if (workoutId != that.workoutId) return false;
            if (isBonusWorkout != that.isBonusWorkout) return false;
            if (isProgramWorkout != that.isProgramWorkout) return false;
            if (sessionType != null ? !sessionType.equals(that.sessionType) : that.sessionType != null)
                return false;
            if (feeling != null ? !feeling.equals(that.feeling) : that.feeling != null) return false;
            if (diary != null ? !diary.equals(that.diary) : that.diary != null) return false;
            return workoutCategory != null ? workoutCategory.equals(that.workoutCategory) : that.workoutCategory == null;

        }

        public String getDiary() {
            return diary;
        }

        public String getFeeling() {
            return feeling;
        }

        public long getPlaybackId() {
            return playbackId;
        }

        public double getProgress() {
            return progress;
        }

        public String getSessionType() {
            return sessionType;
        }

        public String getWorkoutCategory() {
            return workoutCategory;
        }

        public long getWorkoutId() {
            return workoutId;
        }

        public long getWorkoutScheduleId() {
            return workoutScheduleId;
        }

        @Override
        public int hashCode() {
            // Combines the same fields equals compares, with null counting as 0, so equal objects
            // get equal hashes.
            int result;
            long temp;
            // Folds the long into an int by XORing its high and low halves; for the -1 schedule id
            // both halves are all ones, giving 0.
            result = (int) (workoutScheduleId ^ (workoutScheduleId >>> 32));
            result = 31 * result + (completed ? 1 : 0);
            temp = Double.doubleToLongBits(progress);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (int) (workoutId ^ (workoutId >>> 32));
            result = 31 * result + (sessionType != null ? sessionType.hashCode() : 0);
            result = 31 * result + (isBonusWorkout ? 1 : 0);
            result = 31 * result + (isProgramWorkout ? 1 : 0);
            result = 31 * result + (feeling != null ? feeling.hashCode() : 0);
            result = 31 * result + (diary != null ? diary.hashCode() : 0);
            result = 31 * result + (workoutCategory != null ? workoutCategory.hashCode() : 0);
            return result;
        }

        public boolean isBonusWorkout() {
            return isBonusWorkout;
        }

        public boolean isCompleted() {
            return completed;
        }

        public boolean isProgramWorkout() {
            return isProgramWorkout;
        }

        public void setBonusWorkout(boolean bonusWorkout) {
            isBonusWorkout = bonusWorkout;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
        }

        public void setDiary(String diary) {
            this.diary = diary;
        }

        public void setFeeling(String feeling) {
            this.feeling = feeling;
        }

        public void setPlaybackId(long playbackId) {
            this.playbackId = playbackId;
        }

        public void setProgramWorkout(boolean programWorkout) {
            isProgramWorkout = programWorkout;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }

        public void setSessionType(String sessionType) {
            this.sessionType = sessionType;
        }

        public void setWorkoutCategory(String workoutCategory) {
            this.workoutCategory = workoutCategory;
        }

        public void setWorkoutId(long workoutId) {
            this.workoutId = workoutId;
        }

        public void setWorkoutScheduleId(long workoutScheduleId) {
            this.workoutScheduleId = workoutScheduleId;
        }

        @Override
        public String toString() {
            return "PlaybackObject{" +
                    "playbackId=" + playbackId +
                    ", workoutScheduleId=" + workoutScheduleId +
                    ", completed=" + completed +
                    ", progress=" + progress +
                    ", workoutId=" + workoutId +
                    ", sessionType='" + sessionType + '\'' +
                    ", isBonusWorkout=" + isBonusWorkout +
                    ", isProgramWorkout=" + isProgramWorkout +
                    ", feeling='" + feeling + '\'' +
                    ", diary='" + diary + '\'' +
                    ", workoutCategory='" + workoutCategory + '\'' +
                    ", createdAt=" + createdAt +
                    '}';
        }
    }
}
