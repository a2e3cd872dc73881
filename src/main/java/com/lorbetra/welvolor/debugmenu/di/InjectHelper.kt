/*
 * Injects a DebugMenuActivity through the application context, which must implement
 * DebugMenuInjector.
 */
package com.lorbetra.welvolor.debugmenu.di

import android.content.Context
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity

object InjectHelper {
    fun injectFromAppModule(applicationContext: Context, activity: DebugMenuActivity) {
        if (applicationContext is DebugMenuInjector) {
            applicationContext.inject(activity)
        } else {
            // Fails at once instead of leaving the activity's injected fields unset.
            throw IllegalStateException("The application context you have passed does not implement DebugMenuInjector")
        }
    }

}
