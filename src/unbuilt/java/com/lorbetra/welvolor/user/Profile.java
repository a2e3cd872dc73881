/*
 * Gson-mapped user profile holding workout totals, recent workouts, per-category workout counts,
 * weight and playbacks, with plain getters and setters. Fields that are missing from the JSON keep
 * their defaults: 0 for the primitive fields and null for the Long, Float, String, list and
 * WorkoutCounter fields. getTotalCaloriesBurned derives a calorie figure from the stored total
 * workout time. The nested WorkoutCounter carries one count per workout category.
 */
package com.lorbetra.welvolor.user;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Profile {
    @SerializedName("id")
    private Long id;
    @SerializedName("total_workout_time")
    private long totalWorkoutTime;
    @SerializedName("latest_3_workouts")
    private List<? extends WorkoutHistoryItem> latestWorkouts;
    @SerializedName("completed_workouts")
    private int completedWorkouts;
    @SerializedName("workouts_count")
    private WorkoutCounter workoutCounter;
    @SerializedName("weight")
    private Float weight;
    @SerializedName("weight_type")
    private String weightType;
    @SerializedName("playbacks")
    private List<? extends Playback> playbacks;

    @Override
    public String toString() {
        // The output starts with "Profile{, " and omits id, weight, weightType and playbacks.
        return "Profile{, totalWorkoutTime=" + this.totalWorkoutTime + ", latestWorkouts=" + this.latestWorkouts + ", completedWorkouts=" + this.completedWorkouts + ", workoutCounter=" + this.workoutCounter + '}';
    }

    public final List<Playback> getPlaybacks() {
        // An unchecked cast of the wildcard list. It returns the stored list object itself, which
        // may be null, and does not copy it.
        return (List<Playback>) this.playbacks;
    }

    public final void setPlaybacks(List<? extends Playback> playbacks) {
        this.playbacks = playbacks;
    }

    public final int getCompletedWorkouts() {
        return this.completedWorkouts;
    }

    public final void setCompletedWorkouts(int completedWorkouts) {
        this.completedWorkouts = completedWorkouts;
    }

    public final long getTotalWorkoutTime() {
        return this.totalWorkoutTime;
    }

    public final void setTotalWorkoutTime(Long workoutTime) {
        // A null argument stores 0 because the field is a primitive long.
        this.totalWorkoutTime = workoutTime != null ? workoutTime : 0L;
    }

    public final Float getWeight() {
        return this.weight;
    }

    public final void setWeight(Float weight) {
        this.weight = weight;
    }

    public final long getTotalCaloriesBurned() {
        // totalWorkoutTime / 60 is integer division, so the remainder is dropped before the
        // multiply. For example, 125 gives 2, then 2 × 6.67 = 13.34, which ceil turns into 14. Any
        // value below 60 gives 0.
        return (long) Math.ceil(((this.totalWorkoutTime / 60) * 6.67d));
    }

    public final List<WorkoutHistoryItem> getLatestWorkouts() {
        return (List<WorkoutHistoryItem>) this.latestWorkouts;
    }

    public final void setLatestWorkouts(List<? extends WorkoutHistoryItem> latestWorkouts) {
        this.latestWorkouts = latestWorkouts;
    }

    public final WorkoutCounter getWorkoutCounter() {
        return this.workoutCounter;
    }

    public final void setWorkoutCounter(WorkoutCounter workoutCounter) {
        this.workoutCounter = workoutCounter;
    }

    public final String getWeightType() {
        return this.weightType;
    }

    public final void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public static void getWeightType$annotations() {
    }

    /**
     * Per-category counts read from the nested "workouts_count" JSON object. Each count defaults
     * to 0 when its key is absent.
     */
    public static final class WorkoutCounter {
        @SerializedName("workouts_other")
        private int workoutsOther;
        @SerializedName("workout_5_min")
        private int workout5Min;
        @SerializedName("workout_coach")
        private int workoutCoach;
        @SerializedName("workout_of_day")
        private int workoutOfDay;
        @SerializedName("workouts_sets")
        private int workoutsSets;
        @SerializedName("workout_list_workout")
        private int workoutListWorkout;

        public final int getWorkoutOfDay() {
            return this.workoutOfDay;
        }

        public final int getWorkout5Min() {
            return this.workout5Min;
        }

        public final int getWorkoutCoach() {
            return this.workoutCoach;
        }

        public final int getWorkoutsSets() {
            return this.workoutsSets;
        }

        public final int getWorkoutListWorkout() {
            return this.workoutListWorkout;
        }

        public final int getWorkoutsOther() {
            return this.workoutsOther;
        }

        public final void setWorkoutOfDay(int workoutOfDay) {
            this.workoutOfDay = workoutOfDay;
        }

        public final void setWorkout5Min(int workout5Min) {
            this.workout5Min = workout5Min;
        }

        public final void setWorkoutCoach(int workoutCoach) {
            this.workoutCoach = workoutCoach;
        }

        public final void setWorkoutsSets(int workoutsSets) {
            this.workoutsSets = workoutsSets;
        }

        public final void setWorkoutListWorkout(int workoutListWorkout) {
            this.workoutListWorkout = workoutListWorkout;
        }

        public final void setWorkoutsOther(int workoutsOther) {
            this.workoutsOther = workoutsOther;
        }
    }
}
