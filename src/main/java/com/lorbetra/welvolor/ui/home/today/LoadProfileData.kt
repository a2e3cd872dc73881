/*
 * Loads the profile, updates the weekly goal count from its calendars, and may request a review
 * popup.
 */
package com.lorbetra.welvolor.ui.home.today

import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.dataOrNull

internal suspend fun TodayViewModel.loadProfileData() {
    val profile = profileRepository.loadProfile().dataOrNull()
    this.updateWeeklyGoalCountModel(profile?.calendars ?: emptyList())

    // A missing profile counts as zero days.
    if ((profile?.weeklyDaysExercise ?: 0) >= 7) {
        _uiEvent.postValue(OneTimeEvent(TodayViewModel.TodayEvent.ShowReviewPopup))
    }
}
