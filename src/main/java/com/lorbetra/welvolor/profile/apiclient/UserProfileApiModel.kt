/*
 * Holds one user's profile as read from JSON: the annotated keys map the response's snake_case
 * names onto Kotlin properties, and nested objects such as workouts, playbacks, counts and the
 * image are parsed into their own model types. Every property is nullable, so a key missing from
 * the response leaves that property null.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.FitnessLevel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property except latestWorkoutDate is a var, so callers can change a parsed profile in
 * place. name, workoutStreaks and subscriptions are typed Any, so Gson fills them with its generic
 * forms: objects become maps, arrays become lists, and numbers become Double. For example, a JSON
 * 7 inside workout_streaks is read back as 7.0.
 */
data class UserProfileApiModel(
    @SerializedName("id")
    var id: Long?,
    @SerializedName("name")
    var name: Any?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("pro")
    var pro: Boolean?,
    @SerializedName("date_of_birth_iso8601")
    var dateOfBirth: Date?,
    @SerializedName("language")
    var language: String?,
    @SerializedName("goals")
    var goals: List<String>?,
    @SerializedName("last_seen_at")
    var lastSeenAt: String?,
    @SerializedName("allow_marketing_emails")
    var allowMarketingEmails: Boolean?,
    @SerializedName("height")
    var height: Int?,
    @SerializedName("weight")
    var weight: Float?,
    @SerializedName("goal_weight")
    var goalWeight: Float?,
    @SerializedName("weight_type")
    var weightType: String?,
    @SerializedName("height_type")
    var heightType: String?,
    @SerializedName("total_workout_time")
    var totalWorkoutTime: Long?,
    @SerializedName("workout_streaks")
    var workoutStreaks: List<Any?>?,
    @SerializedName("current_streak")
    var currentStreak: Int?,
    @SerializedName("ab_token")
    var abToken: String?,
    @SerializedName("latest_3_workouts")
    var latest3Workouts: List<HistoryWorkout>?,
    @SerializedName("subscriptions")
    var subscriptions: List<Any?>?,
    @SerializedName("playbacks")
    var playbacks: List<Playback>?,
    @SerializedName("registration_date")
    var registrationDate: String?,
    @SerializedName("signed_up_at")
    var signedUpAt: String?,
    @SerializedName("completed_workouts")
    var completedWorkouts: Int?,
    @SerializedName("workouts_count")
    var workoutsCount: WorkoutsCount?,
    @SerializedName("sets_count")
    var setsCount: SetsCount?,
    @SerializedName("sex")
    var gender: String?,
    @SerializedName("image")
    var userImage: UserImage?,
    @SerializedName("weekly_goal_week_days")
    var weeklyGoalWeekDays: List<Int>?,
    @SerializedName("fitness_level")
    var fitnessLevel: FitnessLevel?,
    /** latest workout date */
    @SerializedName("last_workout_at") val latestWorkoutDate: String? = null
)
