/*
 * Picks the content loader that matches the current day part, with one loader for each part from
 * morning to sleep; any other value loads nothing.
 */
package com.lorbetra.welvolor.ui.home.today

import com.lorbetra.welvolor.ui.home.today.entities.DayPartType

internal suspend fun TodayViewModel.loadTodayTabContent() {
    when (DayPartType.currentDayPart) {
        DayPartType.MORNING -> loadMorningContent()
        DayPartType.BREAKFAST -> loadBreakfastContent()
        DayPartType.LUNCH -> loadLunchContent()
        DayPartType.DAYTIME -> loadDayTimeContent()
        DayPartType.DINNER -> loadDinnerContent()
        DayPartType.EVENING -> loadEveningContent()
        DayPartType.SLEEP -> loadSleepContent()
        else -> {}// Intentionally left empty
    }
}
