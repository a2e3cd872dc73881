/*
 * Wraps a FitnessLevel under the single JSON key fitness_level for Gson.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.FitnessLevel
import com.google.gson.annotations.SerializedName

data class UpdateFitnessLevel(
    @SerializedName("fitness_level")
    val fitnessLevel: FitnessLevel
)
