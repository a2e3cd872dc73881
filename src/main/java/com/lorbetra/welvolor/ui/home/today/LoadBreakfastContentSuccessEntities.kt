/*
 * A suspend extension on TodayViewModel that deliberately does nothing.
 */
package com.lorbetra.welvolor.ui.home.today

internal suspend fun TodayViewModel.loadBreakfastContentSuccessEntities() {
    // Intentionally empty
}
