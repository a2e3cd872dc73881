/*
 * Forwards each tab navigation deep link action to the view model's onDeepLinkAction handler.
 */
package com.lorbetra.welvolor.ui.home.today

import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions

internal suspend fun TodayViewModel.observeDeepLinksActions(action: TabNavigationDeepLinkActions) {
    onDeepLinkAction(action)
}
