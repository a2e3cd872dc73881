package com.lorbetra.welvolor.appupdater

/**
 * Update state of the installed app version
 */
sealed class AppUpdateState {
    object Updated : AppUpdateState()
    object Outdated : AppUpdateState()
    /**
     * Recommended but not required. The version is at or below the recommended flag.
     */
    object InDeprecation : AppUpdateState()
}
