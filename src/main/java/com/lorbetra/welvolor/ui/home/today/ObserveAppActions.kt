/*
 * Forwards each app action to the view model's onAppAction handler.
 */
package com.lorbetra.welvolor.ui.home.today

import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions

internal suspend fun TodayViewModel.observeAppActions(appAction: AppActions) {
    onAppAction(appAction)
}
