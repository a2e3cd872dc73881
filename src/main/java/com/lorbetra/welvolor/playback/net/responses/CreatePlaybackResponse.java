/*
 * Holds the server's reply to creating a playback: id, completion flag, progress and creation
 * time, with no setters after construction. Gson maps the JSON key created_at onto createdAt.
 * equals and hashCode both use all four fields, so two responses match only when every field
 * matches.
 */
package com.lorbetra.welvolor.playback.net.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CreatePlaybackResponse {

    private long id;
    private boolean completed;
    private double progress;
    @SerializedName("created_at")
    private Date createdAt;


    public CreatePlaybackResponse(long id, boolean completed, double progress, Date createdAt) {
        this.id = id;
        this.completed = completed;
        this.progress = progress;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreatePlaybackResponse that = (CreatePlaybackResponse) o;

        if (id != that.id) return false;
        if (completed != that.completed) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.progress, progress) != 0) return false;
        return createdAt != null ? createdAt.equals(that.createdAt) : that.createdAt == null;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public double getProgress() {
        return progress;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same value
        // Long.hashCode gives.
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (completed ? 1 : 0);
        temp = Double.doubleToLongBits(progress);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        return result;
    }

    public boolean isCompleted() {
        return completed;
    }
}
