package com.lorbetra.welvolor.appupdater

import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import timber.log.Timber

class AppUpdateManagerImpl (private val featureFlagManager: FeatureFlagManager,
                            private val storage: KeyValueStorage) : AppUpdateManager {

    private var appUpdateState: AppUpdateState? = null

    private val APP_UPDATE_COUNTER = "times_seen"

    /**
     * Checks if the app is too outdated, thus must be recommended
     * to update
     */
    private fun isUpdateRecommended(currentAppVersion: Long) : Boolean {
        val deprecationVersion = featureFlagManager.resolveLong(Features.UpdateRecommendedAppVersion)
        Timber.d("Update recommended App Version: $currentAppVersion , deprecationVersion: $deprecationVersion ")
        // A version equal to the flag counts as recommended. For example, a flag of 120 with
        // current 120 returns true.
        return (deprecationVersion >= currentAppVersion)
    }

    private fun setDialogSeenCounter(seenVal: Int) {
        storage.putInt(APP_UPDATE_COUNTER, seenVal)
    }

    /**
     * Checks if the app version is not above the minimum version, so an update is required
     */
    override fun isAppVersionBelowMinimum(currentAppVersion: Long): Boolean {
        val minimumVersion = featureFlagManager.resolveLong(Features.MinimumAppVersion)
        Timber.d("Update necessary Current App Version: $currentAppVersion , minimumVersion: $minimumVersion ")
        // Equality counts as below minimum. For example, a minimum of 120 with current 120 forces
        // an update.
        return (minimumVersion >= currentAppVersion)
    }

    /**
     * Checks if optional update can be shown.
     * Prevent to show it too often
     */
    override fun shouldShowRecommendedUpdate(currentAppVersion: Long): Boolean {
        // The counter only grows when this returns true. So only the first two recommended checks
        // return true, until clearCounter resets it.
        return if (isUpdateRecommended(currentAppVersion)) {
            // there is a newer version
            val seen = storage.getInt(APP_UPDATE_COUNTER, 0)
            // seen should only appear for 2 app start-up
            if (seen < 2) {
                setDialogSeenCounter(seen + 1)
                true
            } else
                false
        } else
            false
    }

    /**
     * The result is cached on the first call, so later calls ignore currentAppVersion and flag
     * changes. Outdated is checked first, so a version at or under both flags reports Outdated.
     */
    override fun checkAppUpdateStatus(currentAppVersion: Long): AppUpdateState {
        if (appUpdateState == null) {
            appUpdateState = when {
                isAppVersionBelowMinimum(currentAppVersion) -> AppUpdateState.Outdated
                isUpdateRecommended(currentAppVersion) -> AppUpdateState.InDeprecation
                else -> AppUpdateState.Updated
            }
        }
        return appUpdateState!!
    }

    override fun clearCounter() {
        setDialogSeenCounter(0)
        // Wipes the whole "app_update" store, the counter included.
        storage.clearValues()
    }

}
