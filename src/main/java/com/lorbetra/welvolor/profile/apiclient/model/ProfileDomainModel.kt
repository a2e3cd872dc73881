/*
 * Aggregates weekly exercise days, per-category calendars, time spent and session totals for one
 * profile.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class ProfileDomainModel(
    val weeklyDaysExercise: Int,
    val calendars: List<ProfileCalendarDomainModel>,
    val timeSpend: List<ActivityTimeDomainModel>,
    val totalSessions: List<TotalSessionDomainModel>
)
