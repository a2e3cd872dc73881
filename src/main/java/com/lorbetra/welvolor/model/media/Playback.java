/*
 * Records one playback of a workout session as read from JSON through Gson: its id, whether it was
 * completed, the session type, the last-update time, the category and the planned workout it
 * belongs to. Coach keeps an array of these and sorts them into program weeks by updatedAt.
 * Equality, hashing and the text form each cover only part of the fields.
 */
package com.lorbetra.welvolor.model.media;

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
    @SerializedName("planned_workout_id")
    private long workoutScheduleId;

    public Playback() {
    }

    public Playback(long id, boolean completed, String sessionType, Date updatedAt) {
        this.id = id;
        this.completed = completed;
        this.sessionType = sessionType;
        this.updatedAt = updatedAt;
    }

    public Playback(long id, boolean completed, String sessionType, Date updatedAt,
                    String workoutCategory, long workoutScheduleId) {
        this.id = id;
        this.completed = completed;
        this.sessionType = sessionType;
        this.updatedAt = updatedAt;
        this.workoutCategory = workoutCategory;
        this.workoutScheduleId = workoutScheduleId;
    }

    /**
     * Sets only updatedAt, the one field Coach.getProgress reads, so such an instance is enough
     * for counting playbacks per week.
     */
    public Playback(Date updatedAt) {
        this.updatedAt = updatedAt;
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

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWorkoutCategory(String workoutCategory) {
        this.workoutCategory = workoutCategory;
    }

    public void setWorkoutScheduleId(long workoutScheduleId) {
        this.workoutScheduleId = workoutScheduleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Playback playback = (Playback) o;

        // Compares id, completed, sessionType, updatedAt and workoutCategory, so two playbacks
        // that differ only in workoutScheduleId are equal; hashCode uses the same five fields.
        if (id != playback.id) return false;
        if (completed != playback.completed) return false;
        if (sessionType != null ? !sessionType.equals(playback.sessionType) : playback.sessionType != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(playback.updatedAt) : playback.updatedAt != null)
            return false;
        return workoutCategory != null ? workoutCategory.equals(playback.workoutCategory) : playback.workoutCategory == null;

    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + (sessionType != null ? sessionType.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (workoutCategory != null ? workoutCategory.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text form leaves out workoutCategory and workoutScheduleId.
        return "Playback{" +
                "id=" + id +
                ", completed=" + completed +
                ", sessionType='" + sessionType + '\'' +
                ", updatedAt=" + (updatedAt != null ? updatedAt.toGMTString() : "null") +
                '}';
    }


}
