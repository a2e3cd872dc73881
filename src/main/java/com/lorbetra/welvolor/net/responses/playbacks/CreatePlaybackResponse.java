/*
 * Holds a created playback as returned: its id, completion flag, progress and creation time, the
 * last read from "created_at". No setters are declared, so the values stay as constructed.
 */
package com.lorbetra.welvolor.net.responses.playbacks;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * See {@link com.lorbetra.welvolor.net.requests.playbacks.ReportPlayback} for reference
 */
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

        // Unlike PlaybackObject, equality includes the id, so two responses with the same progress
        // and time but different ids differ.
        if (id != that.id) return false;
        if (completed != that.completed) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, agreeing
        // with the doubleToLongBits hash.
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
        // XORs the id's high and low 32 bits; for id 5 the high half is 0, so the hash starts at
        // 5.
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
