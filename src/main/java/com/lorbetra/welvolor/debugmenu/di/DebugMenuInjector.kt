/*
 * The application context must implement this for InjectHelper to inject DebugMenuActivity.
 */
package com.lorbetra.welvolor.debugmenu.di

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity

interface DebugMenuInjector {
    fun inject(activity: DebugMenuActivity)
}
