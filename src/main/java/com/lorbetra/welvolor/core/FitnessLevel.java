/*
 * Fitness tiers that Gson writes and reads as "beginner", "intermediate" and "advanced" instead of
 * the constant names.
 */
package com.lorbetra.welvolor.core;

import com.google.gson.annotations.SerializedName;

public enum FitnessLevel {
    @SerializedName("beginner")
    BEGINNER,
    @SerializedName("intermediate")
    INTERMEDIATE,
    @SerializedName("advanced")
    ADVANCED,
}
