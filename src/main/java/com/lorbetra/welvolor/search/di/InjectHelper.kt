/*
 * Passes a SearchActivity to the application object for injection. The given context must
 * implement SearchInjector; any other context throws an IllegalStateException instead of leaving
 * the activity uninjected.
 */
package com.lorbetra.welvolor.search.di

import android.content.Context
import com.lorbetra.welvolor.search.ui.SearchActivity

object InjectHelper {
    fun injectFromAppModule(applicationContext: Context, activity: SearchActivity) {
        when (applicationContext) {
            is SearchInjector -> {
                applicationContext.inject(activity)
            }
            else -> {
                throw IllegalStateException("The application context you have passed does not implement SearchInjector")
            }
        }
    }
}
