/*
 * Logs the user out by resetting the user manager and analytics user id, deleting user data,
 * wiping chosen shared preferences files and the default preferences, cancelling scheduled
 * notifications and clearing day actions. It also logs out of Facebook Login and clears A/B test
 * state unless tests are overridden.
 */
package com.lorbetra.welvolor.logout

import android.content.Context
import android.preference.PreferenceManager
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.usercore.UserCore
import com.facebook.login.LoginManager
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class LogoutUseCase @Inject constructor(
    private val userManager: UserManager,
    private val userCore: UserCore,
    private val context: Context,
    private val sendEvent: SendEvent,
    private val scheduler: DaypartsNotificationsScheduler,
    private val dayActionsUseCase: DayActionsUseCase,
    private val reservoirManager: ReservoirManager
){

    // shared preferences files holding user data that are wiped on logout
    private val sharedPrefsFilesToBeCleared = listOf(
            "user", "token", "app_update", "daypart", "googlefit"
    )

    private fun clearAllSharedPrefs() {
        // Lists the files in the app's shared_prefs directory, which sits beside filesDir; each
        // file is named like "user.xml", so stripping ".xml" yields the name that
        // getSharedPreferences expects.
        val root = File(context.filesDir.parentFile, "shared_prefs").list()
        root.map { it.replace(".xml", "") }.filter {
            sharedPrefsFilesToBeCleared.contains(it)
        }.forEach {
            // commit() writes synchronously, so these files are already empty when the steps after
            // this method run.
            context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().commit()
        }
        // erase default prefs
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
    }

    suspend fun logout() {
        Timber.d("Logging out...")
        userManager.reset()
        sendEvent.resetUserId()
        userCore.deleteUserData()
        clearAllSharedPrefs()
        scheduler.cancelAllNotifiactions()
        dayActionsUseCase.clearAll()
        LoginManager.getInstance().logOut()
        // When A/B tests are overridden, the reservoir keeps its assignments across logout.
        if(!reservoirManager.overrideABTests){
            reservoirManager.clear()
        }
        KeyValueStorageFactory.create("token", context)
    }
}
