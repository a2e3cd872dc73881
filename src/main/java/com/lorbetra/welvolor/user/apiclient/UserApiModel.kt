/*
 * Holds a user record from the server API as read and written by Gson. Each property's JSON key is
 * fixed by its SerializedName annotation, so Kotlin properties can be renamed freely, but changing
 * a key string breaks mapping to the payload. WorkoutsCount is nested under the workouts_count
 * key, and the subscription fields reuse SubscriptionNetworkEntity for single and list values.
 */
package com.lorbetra.welvolor.user.apiclient

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several properties differ in name from their keys: last_workout_at fills latestWorkoutDate, and
 * latest_subscription fills currentSubscription. With no no-argument constructor, Gson by default
 * builds the object without running this constructor. The defaults for hasEquipment, workoutDays,
 * latestWorkoutDate and the subscription fields then do not apply, and a missing key leaves even a
 * non-null property such as appToken null. Fields typed Any receive whatever JSON shape arrives,
 * by default numbers as Double and objects as maps.
 */
data class UserApiModel (
    @SerializedName("id")
    val id:Long,
    @SerializedName("facebook_id")
    val facebookId:String?,
    @SerializedName("email")
    val email:String?,
    @SerializedName("app_token")
    val appToken:String,
    @SerializedName("sex")
    val sex:String?,
    @SerializedName("first_name")
    val firstName:String?,
    @SerializedName("last_name")
    val lastName:String?,
    @SerializedName("name")
    val name:String?,
    @SerializedName("google_id")
    val googleId:String?,
    @SerializedName("goals")
    val goals:List<String>?,
    @SerializedName("featured")
    val featured:Boolean?,
    @SerializedName("created_at")
    val createdAt:Date?,
    @SerializedName("push_tokens")
    val pushTokens:List<Any>?,
    @SerializedName("height")
    val height:Int?,
    @SerializedName("weight")
    val weight:Double?,
    @SerializedName("weight_type")
    val weightType:String?,
    @SerializedName("height_type")
    val heightType:String?,
    @SerializedName("language")
    val language:String?,
    @SerializedName("goal_weight")
    val goalWeight:Float?,
    @SerializedName("weekly_workout_days")
    val weeklyWorkoutDays:Int?,//workout days per week
    @SerializedName("week_starts_on_sunday")
    val weekStartsOnSunday:Boolean?,
    @SerializedName("has_equipment")
    val hasEquipment:Boolean = false,
    @SerializedName("workout_days")
    val workoutDays:List<Int>? = null,
    @SerializedName("itunes_encoded_receipt")
    val itunesEncodedReceipt:Any?,
    @SerializedName("currency_code")
    val currencyCode:String?,
    @SerializedName("device")
    val device:String?,
    @SerializedName("carrier")
    val carrier:String?,
    @SerializedName("device_family")
    val deviceFamily:String?,
    @SerializedName("is_metric")
    val isMetric:Boolean?,
    @SerializedName("ab_token")
    val abToken:String?,
    @SerializedName("connection_type")
    val connectionType:String?,
    @SerializedName("tracking_tool_id")
    val trackingToolId:Any?,
    @SerializedName("workouts_count")
    val workoutsCount:WorkoutsCount?,
    @SerializedName("completed_workouts")
    val completedWorkouts:Int?,
    @SerializedName("activity_level")
    val activityLevel:Int?,
    @SerializedName("started_trials")
    val startedTrials:List<String>?,
    @SerializedName("survey_answer")
    val surveyAnswer:String?,
    @SerializedName("privacy_policy")
    val privacyPolicy:Boolean,
    @SerializedName("terms_of_service")
    val termsOfService:Boolean,
    @SerializedName("has_daily_plan")
    val hasDailyPlan:Boolean,
    @SerializedName("last_workout_at")
    val latestWorkoutDate:String? = null,
    @SerializedName("weekly_goal_week_days")
    val weeklyGoalWeekDays:List<Int>?,
    @SerializedName("latest_subscription")
    val currentSubscription:SubscriptionNetworkEntity?,
    @SerializedName("active_subscriptions")
    val activeSubscriptions:List<SubscriptionNetworkEntity>? = null,
    @SerializedName("latest_on_hold_subscription")
    val latestOnHoldSubscription:SubscriptionNetworkEntity? = null
) {
    // Holds per-category workout totals from the workouts_count object. Each count is nullable
    // because a key absent from the payload is left null, not zero. Nothing here links workoutsAll
    // to the sum of the other counts.
    data class WorkoutsCount (
        @SerializedName("workouts_all")
        val workoutsAll:Int?,
        @SerializedName("workout_5min")
        val workout5min:Int?,
        @SerializedName("workout_of_day")
        val workoutOfDay:Int?,
        @SerializedName("workout_list_workout")
        val workoutListWorkout:Int?,
        @SerializedName("workout_coach")
        val workoutCoach:Int?,
        @SerializedName("workouts_sets")
        val workoutsSets:Int?,
        @SerializedName("workouts_other")
        val workoutsOther:Int?
    )
}
