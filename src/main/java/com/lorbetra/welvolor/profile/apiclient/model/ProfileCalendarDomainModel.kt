/*
 * Pairs a category with its calendar dates and a streak count.
 */
package com.lorbetra.welvolor.profile.apiclient.model

import java.util.Date

data class ProfileCalendarDomainModel(
    val category: String,
    val calendarDates: List<Date>,
    val streakNumber: Int
)
