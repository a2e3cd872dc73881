/*
 * Routes a SharingActivity's injection through the application context, which must implement
 * SharingActivityInjector to receive the call.
 */
package com.lorbetra.welvolor.sharing.di

import android.content.Context
import com.lorbetra.welvolor.sharing.ui.SharingActivity

object InjectHelper {
    fun injectFromAppModule(
        applicationContext: Context,
        activity: SharingActivity
    ) {
        // A context without the interface fails immediately here instead of leaving the activity
        // uninjected.
        if (applicationContext !is SharingActivityInjector)
            throw IllegalStateException("The application context you have passed does not " +
                    "implement SharingActivityInjector")
        applicationContext.inject(activity)
    }
}
