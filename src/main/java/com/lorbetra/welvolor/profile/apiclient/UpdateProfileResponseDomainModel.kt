/*
 * Holds profile values returned by an update and merges them into an existing
 * UserProfileDomainModel. toUserModel builds a new instance from this object's editable fields and
 * takes the id, workout statistics, image, dates, weekly goal days and activity level from the old
 * profile.
 */
package com.lorbetra.welvolor.profile.apiclient

import java.util.Date

data class UpdateProfileResponseDomainModel(
    val firstName: String,
    val lastName: String,
    val gender: String,
    val language: String,
    val dateOfBirth: Date?,
    val goal: String,
    val height: Int,
    val heightType: String,
    val weight: Float,
    val weightType: String,
    val goalWeight: Float,
    val email: String?
){
    /**
     * Builds a new UserProfileDomainModel and leaves oldUser unchanged. Every value this model
     * lacks, such as imageUrl or playbacks, is copied from oldUser. All arguments are named, so
     * their order does not matter.
     */
    fun toUserModel(oldUser: UserProfileDomainModel): UserProfileDomainModel {
        return UserProfileDomainModel(
            id = oldUser.id,
            totalWorkoutTime = oldUser.totalWorkoutTime,
            latestWorkouts = oldUser.latestWorkouts,
            completedWorkouts = oldUser.completedWorkouts,
            workoutsCount = oldUser.workoutsCount,
            playbacks = oldUser.playbacks,
            // -- updated :
            weight = weight,
            weightType = weightType,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            dateOfBirth = dateOfBirth,
            goal = goal,
            height = height,
            heightType = heightType,
            goalWeight = goalWeight,
            email = email,
            // -- kept from the old user, except language :
            imageUrl = oldUser.imageUrl,
            language = language,
            registrationDate = oldUser.registrationDate,
            signedUpAt = oldUser.signedUpAt,
            weeklyGoalWeekDays = oldUser.weeklyGoalWeekDays,
            activityLevel = oldUser.activityLevel,
            latestWorkoutDate = oldUser.latestWorkoutDate
        )
    }
}
