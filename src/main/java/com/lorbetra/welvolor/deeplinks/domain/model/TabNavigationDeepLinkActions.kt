package com.lorbetra.welvolor.deeplinks.domain.model

/**
 * This file states the domain actions that can be performed by the deep link handler.
 * This should drive what the UI does when it processes a deep link.
 */
sealed class TabNavigationDeepLinkActions {

    object OpenTodayTab : TabNavigationDeepLinkActions()
    object OpenExploreTab : TabNavigationDeepLinkActions()
    object OpenProfileTab : TabNavigationDeepLinkActions()

    /**
     * Carries the tab and section id as raw strings. The handler decides how they map to a tab and
     * section.
     */
    data class ProcessSectionId(
        val deepLinkTab: String,
        val deepLinkId: String
    ) : TabNavigationDeepLinkActions()
}
