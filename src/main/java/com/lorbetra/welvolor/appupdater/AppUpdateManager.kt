package com.lorbetra.welvolor.appupdater

interface AppUpdateManager {
    /**
     * Checks if the app version is not above the minimum version, so an update is required
     */
    fun isAppVersionBelowMinimum(currentAppVersion: Long): Boolean

    /**
     * Checks if optional update can be shown.
     * Prevent to show it too often
     */
    fun shouldShowRecommendedUpdate(currentAppVersion: Long): Boolean

    /**
     * Returns the current status of the app
     */
    fun checkAppUpdateStatus(currentAppVersion: Long) : AppUpdateState

    /**
     * Resets the recommended-update seen counter so the prompt can show again.
     */
    fun clearCounter()
}
