package com.lorbetra.welvolor.ui.home.today

import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.util.convertToLocalDate
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal suspend fun TodayViewModel.checkAndShowWelcomeBackFlow() {
    // Get from cache
    val model = userRepository.getCachedUser()

    // Last active date can be either in the user API (latestWorkoutDate)
    val lastWorkoutUserModel: LocalDate? = model?.latestWorkoutDate ?: run {
        // Or profile API (profile.latestWorkoutDate)
        userRepository.getUserId().dataOrNull()?.let {
            val profileResp = profileManager.getUserProfile(it)

            // And in case it's not there, fall back to the user creation timestamp.
            profileResp.dataOrNull()?.latestWorkoutDate
        }
    }

    // With no workout date from either API, the creation date is used; with neither, today is
    // used, which gives zero months, so no popup.
    val createdAtModel: LocalDate? = model?.createdAt?.convertToLocalDate()

    // Calculate days since the last workout
    val lastWorkoutDate = lastWorkoutUserModel ?: createdAtModel ?: LocalDate.now()
    val daysDiff = ChronoUnit.DAYS.between(lastWorkoutDate, LocalDate.now())

    // First check whether you actually need to show the popup
    val lastActiveDateDiff = ChronoUnit.MONTHS.between(lastWorkoutDate, LocalDate.now())
    val lastWelcomeBackDateDiff =
        userManager.getLastWelcomeBackShow()?.let { ChronoUnit.MONTHS.between(it, LocalDate.now()) }
    // Both gaps count whole months, e.g. from the 15th of a month, the 14th two months on gives 1
    // and the 15th gives 2. Null means never shown.
    if (lastActiveDateDiff >= 2 && (lastWelcomeBackDateDiff == null || lastWelcomeBackDateDiff >= 2)) {
        this.sendShowWelcomeBackEvent(daysDiff)

        _uiEvent.postValue(OneTimeEvent(TodayViewModel.TodayEvent.ShowWelcomeBack))
    }
}
