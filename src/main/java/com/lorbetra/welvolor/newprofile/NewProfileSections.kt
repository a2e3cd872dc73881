/*
 * Describes, as a closed set of data classes, the sections a profile screen can show, each holding
 * what that section needs to render; the calendar and session-history sections also carry click
 * callbacks, so taps go back to the code that built the list.
 */
package com.lorbetra.welvolor.newprofile

import android.view.View
import com.lorbetra.welvolor.newprofile.model.Category
import com.lorbetra.welvolor.newprofile.model.ProfileCalendarUiModel

sealed class NewProfileSections {
    /**
     * Defaults to one active day when no count is given.
     */
    data class ActiveDaysSection(val activeDays: Int = 1) : NewProfileSections()

    data class SessionByCategorySection(
        val isEnglishUser: Boolean,
        val weekly: List<Float> = listOf(),
        val monthly: List<Float> = listOf(),
        val quarterly: List<Float> = listOf(),
        val allTime: List<Float> = listOf(),
    ) : NewProfileSections()

    data class TimeByCategorySection(
        val isEnglishUser: Boolean,
        val weekly: List<Float> = listOf(),
        val monthly: List<Float> = listOf(),
        val quarterly: List<Float> = listOf(),
        val allTime: List<Float> = listOf()
    ) : NewProfileSections()

    data class CalendarsSection(
        val calendars: List<ProfileCalendarUiModel>,
        val onShareClicked: (View, Int) -> Unit,
    ) : NewProfileSections()

    data class SessionHistorySection(
        val categories: List<Category>,
        val onItemClicked: (Category) -> Unit,
    ) : NewProfileSections()
}
