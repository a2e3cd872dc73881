/*
 * A Gson-mapped user profile holding workout totals, the latest workouts, per-type workout counts,
 * playbacks and weight. The total workout time is private and is reached through its getter and
 * setter, and a calorie estimate is derived from it on each read.
 */
package com.lorbetra.welvolor.user

import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.workout.WorkoutHistoryItem
import com.google.gson.annotations.SerializedName

class Profile {

    @SerializedName("id")
    var id: Long? = null

    /**
     * Gson writes this field directly, so a missing JSON key leaves it at 0.
     */
    @SerializedName("total_workout_time")
    private var totalWorkoutTime: Long = 0

    @SerializedName("latest_3_workouts")
    var latestWorkouts: List<WorkoutHistoryItem>? = null

    @SerializedName("completed_workouts")
    var completedWorkouts: Int = 0

    @SerializedName("workouts_count")
    var workoutCounter: WorkoutCounter? = null

    @SerializedName("playbacks")
    var playbacks: List<Playback>? = null

    @SerializedName("weight")
    var weight: Float? = null

    @SerializedName("weight_type")
    var weightType: String? = null

    /**
     * Recomputed on every read and rounded up. For example, 90 gives 90 / 60.0 = 1.5, times 6.67
     * is 10.005, and the ceiling is 11.
     */
    val totalCaloriesBurned: Long
        get() = Math.ceil((totalWorkoutTime / 60.0) * 6.67).toLong()

    fun getTotalWorkoutTime() : Long {
        return totalWorkoutTime
    }

    /**
     * A null argument becomes 0, so the stored total is never null.
     */
    fun setTotalWorkoutTime(totalWorkoutTime: Long?) {
        this.totalWorkoutTime = totalWorkoutTime ?: 0L
    }

    class WorkoutCounter {
        @SerializedName("workouts_sets")
        var workoutsSets: Int = 0

        @SerializedName("workout_5_min")
        var workout5Min: Int = 0

        @SerializedName("workout_coach")
        var workoutCoach: Int = 0

        @SerializedName("workout_of_day")
        var workoutOfDay: Int = 0

        @SerializedName("workout_list_workout")
        var workoutListWorkout: Int = 0

        @SerializedName("workouts_other")
        var workoutsOther: Int = 0
    }

    /**
     * Only four fields appear in the output; id, playbacks and weight are left out.
     */
    override fun toString(): String {
        return "Profile{" +
                ", totalWorkoutTime=" + totalWorkoutTime +
                ", latestWorkouts=" + latestWorkouts +
                ", completedWorkouts=" + completedWorkouts +
                ", workoutCounter=" + workoutCounter +
                '}'.toString()
    }
}
