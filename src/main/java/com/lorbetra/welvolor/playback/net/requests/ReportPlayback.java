/*
 * Builds the request body that reports workout playback progress. ReportPlayback wraps a single
 * PlaybackObject, which holds the session id and type, progress, completion and diary details, and
 * @SerializedName sets the JSON keys Gson uses for them. Callers either pass the five core values,
 * which the wrapper hands to the PlaybackObject constructor, or supply a prepared PlaybackObject
 * and fill the other fields through its setters. Equality and hashing on both classes compare
 * values across every field, so two reports with the same content are equal.
 */
package com.lorbetra.welvolor.playback.net.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReportPlayback {
    /**
     * With Gson's default naming this field becomes the outer "playback" key, so the body reads
     * {"playback": {...}}. It is null when the second constructor is given null, and equals,
     * hashCode and toString all handle that case.
     */
    public PlaybackObject playback;

    @Override
    public String toString() {
        // Prints the nested object's own toString, e.g.
        // "ReportPlayback{playback=PlaybackObject{...}}", or "ReportPlayback{playback=null}" when
        // the field is empty.
        final StringBuilder sb = new StringBuilder("ReportPlayback{");
        sb.append("playback=").append(playback);
        sb.append('}');
        return sb.toString();
    }

    public ReportPlayback(final long workoutId,
                          final String sessionType,
                          final boolean is_program_workout,
                          final double progress,
                          final boolean completed) {
        // The progress cap and the -1 schedule id are applied inside the PlaybackObject
        // constructor, so every report built this way gets them.
        playback = new PlaybackObject(workoutId, sessionType, is_program_workout, progress, completed);
    }

    /**
     * Keeps a reference to the given object rather than a copy, so setter calls made on it later
     * also change this report.
     */
    public ReportPlayback(PlaybackObject playback) {
        this.playback = playback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportPlayback that = (ReportPlayback) o;

        // Two wrappers are equal when both hold null or their payloads are equal by value. The
        // getClass() check above means a ReportWorkoutPlayback never equals a plain ReportPlayback
        // with the same content.
        return playback != null ? playback.equals(that.playback) : that.playback == null;

    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null payload hashes to 0, otherwise the payload's value hash
        // is used.
        return playback != null ? playback.hashCode() : 0;
    }

    /**
     * Mutable payload. Its public fields can be written directly as well as through the setters,
     * and Gson fills private fields by reflection too.
     */
    public static class PlaybackObject {

        /**
         * Has no annotation, so default naming gives the key "playbackId". It stays 0 until
         * setPlaybackId or Gson sets it.
         */
        public long playbackId;
        /**
         * Serialized as "planned_workout_id". It has a getter and setter but no public field
         * access.
         */
        @SerializedName("planned_workout_id")
        private long workoutScheduleId;
        public boolean completed;
        /**
         * Capped at 100 only by the five-argument constructor. setProgress and Gson store any
         * value, and no lower bound is applied anywhere.
         */
        public double progress;
        /**
         * The JSON key is "session_id", not the field name.
         */
        @SerializedName("session_id")
        public long workoutId;
        @SerializedName("session_type")
        public String sessionType;
        @SerializedName("is_bonus_workout")
        public boolean isBonusWorkout;
        @SerializedName("is_program_workout")
        public boolean isProgramWorkout;
        public String feeling;
        /**
         * Written and read under the JSON key "text".
         */
        @SerializedName("text")
        public String diary;
        @SerializedName("workout_category")
        private String workoutCategory;
        /**
         * Has a setter but no getter, so outside this class it shows up only through toString,
         * equals and hashCode.
         */
        @SerializedName("created_at")
        private Date createdAt;

        @Override
        public String toString() {
            // String fields are wrapped in quotes even when null, so a missing session type prints
            // as sessionType='null'.
            final StringBuilder sb = new StringBuilder("PlaybackObject{");
            sb.append("playbackId=").append(playbackId);
            sb.append(", workoutScheduleId=").append(workoutScheduleId);
            sb.append(", completed=").append(completed);
            sb.append(", progress=").append(progress);
            sb.append(", workoutId=").append(workoutId);
            sb.append(", sessionType='").append(sessionType).append('\'');
            sb.append(", isBonusWorkout=").append(isBonusWorkout);
            sb.append(", isProgramWorkout=").append(isProgramWorkout);
            sb.append(", feeling='").append(feeling).append('\'');
            sb.append(", diary='").append(diary).append('\'');
            sb.append(", workoutCategory='").append(workoutCategory).append('\'');
            sb.append(", createdAt=").append(createdAt);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Leaves every field at its Java default (0, false, null), including workoutScheduleId at
         * 0, unlike the -1 set by the other constructor.
         */
        public PlaybackObject() {

        }

        public PlaybackObject(final long workoutId,
                              final String sessionType,
                              final boolean isProgramWorkout,
                              final double progress,
                              final boolean completed) {
            this.workoutId = workoutId;
            this.sessionType = sessionType;
            this.isProgramWorkout = isProgramWorkout;
            // Caps progress at 100: 120.0 becomes 100.0 and 57.5 stays 57.5. A negative value
            // passes through unchanged, and NaN stays NaN because Math.min returns NaN.
            this.progress = Math.min(progress, 100d);
            this.completed = completed;
            // Fixed to -1 on this path. Any other value has to come through setWorkoutScheduleId.
            this.workoutScheduleId = -1L;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PlaybackObject that = (PlaybackObject) o;

            if (playbackId != that.playbackId) return false;
            if (workoutScheduleId != that.workoutScheduleId) return false;
            if (completed != that.completed) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the doubleToLongBits hashing below.
            if (Double.compare(that.progress, progress) != 0) return false;
            if (workoutId != that.workoutId) return false;
            if (isBonusWorkout != that.isBonusWorkout) return false;
            if (isProgramWorkout != that.isProgramWorkout) return false;
            if (sessionType != null ? !sessionType.equals(that.sessionType) : that.sessionType != null)
                return false;
            if (feeling != null ? !feeling.equals(that.feeling) : that.feeling != null)
                return false;
            if (diary != null ? !diary.equals(that.diary) : that.diary != null) return false;
            if (workoutCategory != null ? !workoutCategory.equals(that.workoutCategory) : that.workoutCategory != null)
                return false;
            // Date.equals compares the millisecond timestamps.
            return createdAt != null ? createdAt.equals(that.createdAt) : that.createdAt == null;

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
            int result;
            long temp;
            // Each long is folded to an int by xor-ing its high and low 32 bits, the same scheme
            // Long.hashCode uses. For example, a playbackId of 5 contributes 5. Each field is then
            // mixed in with multiplier 31, covering the same fields equals compares.
            result = (int) (playbackId ^ (playbackId >>> 32));
            result = 31 * result + (int) (workoutScheduleId ^ (workoutScheduleId >>> 32));
            result = 31 * result + (completed ? 1 : 0);
            // Hashes the raw bit pattern, so values that Double.compare calls equal always hash
            // alike.
            temp = Double.doubleToLongBits(progress);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (int) (workoutId ^ (workoutId >>> 32));
            result = 31 * result + (sessionType != null ? sessionType.hashCode() : 0);
            result = 31 * result + (isBonusWorkout ? 1 : 0);
            result = 31 * result + (isProgramWorkout ? 1 : 0);
            result = 31 * result + (feeling != null ? feeling.hashCode() : 0);
            result = 31 * result + (diary != null ? diary.hashCode() : 0);
            result = 31 * result + (workoutCategory != null ? workoutCategory.hashCode() : 0);
            result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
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

        /**
         * Unlike the five-argument constructor, stores the value without capping it at 100.
         */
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
    }
}
