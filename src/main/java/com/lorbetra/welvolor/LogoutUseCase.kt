/*
 * Signs the user out step by step. It resets the user and profile managers and the analytics user
 * id, and deletes user data. Then it wipes the listed preference files and the default
 * preferences, cancels all WorkManager work, clears stored day actions and reminders, and logs out
 * of Facebook Login. A/B test data is cleared only when overrideABTests is false. Last, "token"
 * storage is created again after its preferences were cleared.
 */
package com.lorbetra.welvolor

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.WorkManager
import com.facebook.login.LoginManager
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.usercore.UserCore
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val userCore: UserCore,
    private val context: Context,
    private val sendEvent: SendEvent,
    private val dayActionsUseCase: DayActionsUseCase,
    private val reservoirManager: ReservoirManager
) {

    /**
     * These are compared with file names after ".xml" is removed, so they must be bare preference
     * names.
     */
    private val sharedPrefsFilesToBeCleared = listOf(
        "user", "token", "app_update", "daypart", "googlefit"
    )

    private fun cancelAllNotifications(context: Context) {
        // Any exception is swallowed here, so a WorkManager failure never stops the rest of
        // logout.
        try {
            WorkManager.getInstance(context).cancelAllWork()
        } catch (e: Exception) {
            // NOT CONTROLLED
        }
    }

    private fun clearAllSharedPrefs() {
        val sharedPrefsDir = File(context.filesDir.parentFile, "shared_prefs")
        // If list() returns null, no named file is cleared, but the default preferences below are
        // still cleared.
        sharedPrefsDir.list()?.asSequence()?.apply {
            map {
                it.replace(
                    ".xml",
                    ""
                )
            }.filter { sharedPrefsFilesToBeCleared.contains(it) }.forEach {
                // apply() writes in the background, so the files may still be changing when logout
                // goes on.
                context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().apply()
            }
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear()
            .apply()
    }

    suspend fun logout() {
        Timber.d("Logging out...")
        userManager.reset()
        profileManager.reset()
        sendEvent.resetUserId()
        userCore.deleteUserData()
        clearAllSharedPrefs()
        cancelAllNotifications(context)
        dayActionsUseCase.clearAll()
        LoginManager.getInstance().logOut()
        if (!reservoirManager.overrideABTests) reservoirManager.clear()
        KeyValueStorageFactory.create("token", context)
    }
}
