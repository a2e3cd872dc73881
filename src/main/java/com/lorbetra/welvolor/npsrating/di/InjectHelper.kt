/*
 * Hands injection of either rating activity to the application context, which must implement
 * NPSInjector. A context that does not implement it, and a null context in the second overload,
 * fails the type check and throws IllegalStateException, so an activity is never left silently
 * uninjected.
 */
package com.lorbetra.welvolor.npsrating.di

import android.content.Context
import com.lorbetra.welvolor.npsrating.NPSActivity
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity

object InjectHelper {

    fun injectFromAppModule(applicationContext: Context, npsActivity: NPSActivity) {

        if (applicationContext is NPSInjector) {
            (applicationContext as NPSInjector).inject(npsActivity)
            return
        }

        throw IllegalStateException("The application context you have passed does not implement MusicServiceInjector")
    }

    fun injectFromAppModule(applicationContext: Context?, npsActivity: NPSFeatureActivity) {

        if (applicationContext is NPSInjector) {
            (applicationContext as NPSInjector).inject(npsActivity)
            return
        }

        throw IllegalStateException("The application context you have passed does not implement MusicServiceInjector")
    }
}
