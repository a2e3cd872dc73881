/*
 * Models the closed set of profile screen sections as immutable holders of display values and
 * click callbacks supplied by whoever builds them. As data classes they compare by value, except
 * that lambda fields compare by identity, so sections built with fresh lambdas are never equal.
 */
package com.lorbetra.welvolor.ui.home.profile

import android.view.View
import com.lorbetra.welvolor.ui.home.profile.model.Category
import com.lorbetra.welvolor.ui.home.profile.model.ProfileCalendarUiModel
import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel

sealed class ProfileSections {
    data class ActiveDaysSection(
        val daysExerciseOfWeek: Int = 1,
        val sectionTexts: ProfileWeeklyGoalUiModel,
        val onEditClicked: () -> Unit
    ) : ProfileSections() {
        /**
         * Counts outside 1..100 fall back to "0"; 7 shows "7", while 0 or 150 show "0".
         */
        val daysString: String
            get() = if (daysExerciseOfWeek in 1..100) daysExerciseOfWeek.toString() else "0"
    }

    /**
     * Each period series defaults to an empty list.
     */
    data class SessionByCategorySection(
        val isEnglishUser: Boolean,
        val weekly: List<Float> = listOf(),
        val monthly: List<Float> = listOf(),
        val quarterly: List<Float> = listOf(),
        val allTime: List<Float> = listOf()
    ) : ProfileSections()

    data class TimeByCategorySection(
        val isEnglishUser: Boolean,
        val weekly: List<Float> = listOf(),
        val monthly: List<Float> = listOf(),
        val quarterly: List<Float> = listOf(),
        val allTime: List<Float> = listOf()

    ) : ProfileSections()

    data class CalendarsSection(
        val calendars: List<ProfileCalendarUiModel>,
        val onShareClicked: (View, Int) -> Unit
    ) : ProfileSections()

    data class SessionHistorySection(
        val categories: List<Category>,
        val onItemClicked: (Category) -> Unit
    ) : ProfileSections()

}
