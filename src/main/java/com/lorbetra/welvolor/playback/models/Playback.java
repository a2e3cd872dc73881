/*
 * Holds one playback record, read from JSON by Gson under the snake_case keys on its fields or
 * built through the constructors and setters. Equality and hashing use id, completed, sessionType,
 * updatedAt and workoutCategory, so two records that differ only in workoutScheduleId compare
 * equal. PlaybackCalendar relies on this equality to skip a playback already stored for a day.
 */
package com.lorbetra.welvolor.playback.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Playback {

    private long id;
    private boolean completed;
    @SerializedName("session_type")
    private String sessionType;
    @SerializedName("updated_at")
    private Date updatedAt;
    @SerializedName("workout_category")
    private String workoutCategory;
    /**
     * The JSON key planned_workout_id fills this field; as a primitive it reads 0 when the key is
     * absent or a shorter constructor is used.
     */
    @SerializedName("planned_workout_id")
    private long workoutScheduleId;

    @Override
    public String toString() {
        // Leaves out workoutCategory and workoutScheduleId; a null updatedAt prints as null
        // instead of being formatted.
        return "Playback{" +
                "id=" + id +
                ", completed=" + completed +
                ", sessionType='" + sessionType + '\'' +
                ", updatedAt=" + (updatedAt != null ? updatedAt.toGMTString() : null) +
                '}';
    }

    public Playback() {
    }

    public Playback(long id, boolean completed, String sessionType, Date updatedAt) {
        this.id = id;
        this.completed = completed;
        this.sessionType = sessionType;
        this.updatedAt = updatedAt;
    }

    public Playback(long id, boolean completed, String sessionType, Date updatedAt, String workoutCategory, long workoutScheduleId) {
        this.id = id;
        this.completed = completed;
        this.sessionType = sessionType;
        this.updatedAt = updatedAt;
        this.workoutCategory = workoutCategory;
        this.workoutScheduleId = workoutScheduleId;
    }

    /**
     * Sets only the timestamp; id and workoutScheduleId stay 0, completed stays false and the
     * strings stay null.
     */
    public Playback(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Playback playback = (Playback) o;

        // Compares the same field set that hashCode combines, so equal records always hash alike;
        // workoutScheduleId is part of neither.
        if (id != playback.id) return false;
        if (completed != playback.completed) return false;
        if (sessionType != null ? !sessionType.equals(playback.sessionType) : playback.sessionType != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(playback.updatedAt) : playback.updatedAt != null)
            return false;
        return workoutCategory != null ? workoutCategory.equals(playback.workoutCategory) : playback.workoutCategory == null;
    }

    public long getId() {
        return id;
    }

    public String getSessionType() {
        return sessionType;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getWorkoutCategory() {
        return workoutCategory;
    }

    public long getWorkoutScheduleId() {
        return workoutScheduleId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, then mixes in the
        // other fields with the multiplier 31; a null field contributes 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + (sessionType != null ? sessionType.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (workoutCategory != null ? workoutCategory.hashCode() : 0);
        return result;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public void setUpdatedAt(Date date) {
        this.updatedAt = date;
    }

    public void setWorkoutCategory(String workoutCategory) {
        this.workoutCategory = workoutCategory;
    }

    public void setWorkoutScheduleId(long workoutScheduleId) {
        this.workoutScheduleId = workoutScheduleId;
    }
}
