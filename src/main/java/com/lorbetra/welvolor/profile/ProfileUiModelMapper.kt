/*
 * Converts the API's profile domain model into the Profile object the UI reads. One extension
 * function copies the plain fields and then rebuilds the latest workouts, the workout counter and
 * the playbacks as new objects. Nullable inputs become 0, false or an empty image URL, so those UI
 * fields never receive null.
 */
package com.lorbetra.welvolor.profile

import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.user.Profile
import com.lorbetra.welvolor.workout.WorkoutHistoryItem

/**
 * Utility: Mapping between [UserProfileDomainModel] to [Profile]
 */
fun UserProfileDomainModel.toProfileUiModel(): Profile = Profile().apply {
    id = this@toProfileUiModel.id
    setTotalWorkoutTime(this@toProfileUiModel.totalWorkoutTime)
    weight = this@toProfileUiModel.weight
    weightType = this@toProfileUiModel.weightType

    // A null latestWorkouts gives an empty list, not null, so callers can iterate it without a
    // null check.
    latestWorkouts = ArrayList<WorkoutHistoryItem>().apply {
        this@toProfileUiModel.latestWorkouts?.forEach { workout ->
            val workoutHistoryItem = WorkoutHistoryItem()
            workoutHistoryItem.setWorkoutId(workout.workoutId)
            workoutHistoryItem.completedAt = workout.completedAt
            workoutHistoryItem.playbackId = workout.playbackId ?: 0
            workoutHistoryItem.title = workout.title
            workoutHistoryItem.setIsProgramWorkout(workout.isProgramWorkout ?: false)
            workoutHistoryItem.duration = workout.duration
            add(workoutHistoryItem)
            workoutHistoryItem.workoutImage = workout.userImage?.largeUrl ?: ""
        }
    }
    completedWorkouts = this@toProfileUiModel.completedWorkouts ?: 0

    // When workoutsCount is null, the run block is skipped and the counter keeps the values a new
    // WorkoutCounter starts with.
    workoutCounter = Profile.WorkoutCounter().apply {
        this@toProfileUiModel.workoutsCount?.run {
            workout5Min = workout5min ?: 0
            this@apply.workoutCoach = this.workoutCoach ?: 0
            this@apply.workoutListWorkout = this.workoutListWorkout ?: 0
            this@apply.workoutOfDay = this.workoutOfDay ?: 0
            this@apply.workoutsSets = this.workoutsSets ?: 0
            this@apply.workoutsOther = this.workoutsOther ?: 0
        }
    }

    // playbacks are only assigned when at least one playback is present
    ArrayList<Playback>().apply {
        // With two playbacks, the list is assigned after the first add and again after the second;
        // both assignments are the same list, which ends up holding both items.
        this@toProfileUiModel.playbacks?.forEach {
            val playback = Playback()
            with(playback) {
                id = it.id
                isCompleted = it.completed
                updatedAt = it.updatedAt
                sessionType = it.sessionType
                workoutCategory = it.workoutCategory
                setWorkoutScheduleId(it.workoutScheduleId)
            }
            add(playback)
            playbacks = this
        }
    }
}
