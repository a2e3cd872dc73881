/*
 * Sends locally stored user data to the backend only when a user id resolves.
 */
package com.lorbetra.welvolor.ui.home.today

import com.lorbetra.welvolor.core.net.dataOrNull

internal suspend fun TodayViewModel.convertLocalWeeklyGoalsToBackend(){
    val userId = userManager.getUserId().dataOrNull()
    if (userId != null) {
        profileManager.convertLocalUserDataToBackend(userId)
    }
}
