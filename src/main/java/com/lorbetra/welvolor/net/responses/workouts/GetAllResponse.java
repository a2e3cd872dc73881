/*
 * Wraps an array of workouts with a display type that defaults to workout_list and is serialized
 * under display_type; equality and hashing cover both fields.
 */
package com.lorbetra.welvolor.net.responses.workouts;

import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class GetAllResponse {

    @SerializedName("display_type")
    private String displayType = "workout_list";
    private WorkoutInfo[] payload;

    public GetAllResponse() { }

    public GetAllResponse(WorkoutInfo[] payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetAllResponse that = (GetAllResponse) o;

        // displayType must stay non-null, because both equals and hashCode call methods on it;
        // passing null to the setter makes them throw.
        if (!displayType.equals(that.displayType)) return false;
        // Arrays.equals compares the payloads element by element through WorkoutInfo.equals, and
        // two null payloads count as equal.
        return Arrays.equals(payload, that.payload);
    }

    public String getDisplayType() {
        return displayType;
    }

    public WorkoutInfo[] getPayload() {
        return payload;
    }

    @Override
    public int hashCode() {
        int result = displayType.hashCode();
        result = 31 * result + Arrays.hashCode(payload);
        return result;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setPayload(WorkoutInfo[] payload) {
        this.payload = payload;
    }
}
