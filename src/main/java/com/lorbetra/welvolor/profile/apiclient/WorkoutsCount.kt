/*
 * Holds workout counts that Gson reads from JSON, one nullable Int per category, with each
 * @SerializedName tying a property to its snake_case JSON key.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class WorkoutsCount(
    @SerializedName("workouts_all") var workoutsAll: Int?,
    @SerializedName("workout_5min") var workout5min: Int?,
    @SerializedName("workout_of_day") var workoutOfDay: Int?,
    @SerializedName("workout_list_workout") var workoutListWorkout: Int?,
    @SerializedName("workout_coach") var workoutCoach: Int?,
    @SerializedName("workouts_sets") var workoutsSets: Int?,
    @SerializedName("workouts_other") var workoutsOther: Int?



)
