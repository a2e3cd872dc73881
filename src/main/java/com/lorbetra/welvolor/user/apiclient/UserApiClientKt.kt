@file:JvmName("UserApiClientKt")

package com.lorbetra.welvolor.user.apiclient

import com.lorbetra.welvolor.user.domain.toDomainEntity
import java.time.LocalDate

/**
 * Only cancellation is checked, so a present subscription that is not canceled counts as pro, and
 * a missing one never does.
 */
fun UserApiModel.isPro(): Boolean {
    return this.currentSubscription != null && !this.currentSubscription.canceled
}

/**
 * Missing names become empty before trimming: "Ana" and null give "Ana", both null give "". A null
 * list becomes an empty list. The workout date must be ISO yyyy-MM-dd, or LocalDate.parse throws
 * DateTimeParseException.
 */
fun UserApiModel.toDomainModel(): UserDomainModel {
    return UserDomainModel(
        id = this.id,
        name = "${this.firstName ?: ""} ${this.lastName ?: ""}".trim(),
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        createdAt = this.createdAt,
        startedTrials = this.startedTrials,
        surveyAnswer = this.surveyAnswer,
        privacyPolicy = this.privacyPolicy,
        termsOfService = this.termsOfService,
        language = this.language,
        hasDailyPlan = this.hasDailyPlan,
        onHoldSubscription = this.latestOnHoldSubscription?.toDomainEntity(),
        activeSubscriptions = this.activeSubscriptions?.map { it.toDomainEntity() } ?: emptyList(),
        latestWorkoutDate = this.latestWorkoutDate?.let { LocalDate.parse(it) },
    )
}
