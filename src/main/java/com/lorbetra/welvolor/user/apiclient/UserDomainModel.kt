/*
 * Carries a user's profile, consent flags and subscription state as domain types, using Date,
 * LocalDate and Subscription instead of raw strings or network entities.
 */
package com.lorbetra.welvolor.user.apiclient

import com.lorbetra.welvolor.user.domain.Subscription
import java.time.LocalDate
import java.util.Date

data class UserDomainModel(
    val id: Long,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val createdAt: Date?,
    val startedTrials: List<String>?,
    val surveyAnswer: String?,
    val privacyPolicy: Boolean,
    val termsOfService: Boolean,
    val language: String?,
    val hasDailyPlan: Boolean,
    val onHoldSubscription: Subscription?,
    val activeSubscriptions: List<Subscription>,
    val latestWorkoutDate: LocalDate?
)
