/*
 * Groups profile data in plain Kotlin types with no Gson annotations: names, body measurements,
 * goals, activity level and workout history. Dates appear as Date, LocalDate and raw strings.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.OnboardingActivityLevel
import java.time.LocalDate
import java.util.Date

/**
 * Most properties are var, so holders can change them in place; only id, totalWorkoutTime and
 * latestWorkoutDate are read-only.
 */
data class UserProfileDomainModel(
    val id: Long,

    val totalWorkoutTime: Long?,

    var latestWorkouts : List<HistoryWorkout>?,
    var completedWorkouts: Int?,
    var workoutsCount: WorkoutsCount?,
    var playbacks : List<Playback>?,
    var weight: Float,
    var weightType: String,
    var firstName: String,
    var lastName: String,
    var gender: String,
    var dateOfBirth: Date?,
    var goal: String,
    var height: Int,
    var heightType: String,
    var goalWeight: Float,
    var email: String?,
    var imageUrl: String?,
    var language: String?,
    var registrationDate: String?,
    var signedUpAt: String?,

    var weeklyGoalWeekDays: List<Int>,

    var activityLevel: OnboardingActivityLevel,
    val latestWorkoutDate: LocalDate?
)
