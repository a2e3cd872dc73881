/*
 * Injects an AppUpdateActivity through the application object, which must implement
 * AppUpdateInjector; any other context throws IllegalStateException and does not leave the
 * activity uninjected.
 */
package com.lorbetra.welvolor.appupdater

import android.content.Context
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity

object InjectHelper {
    fun injectFromAppModule(applicationContext: Context, activity : AppUpdateActivity) {
        if (applicationContext is AppUpdateInjector) {
            applicationContext.inject(activity)
        } else {
            throw IllegalStateException("The application context you have passed does not implement MusicServiceInjector")
        }
    }
}
