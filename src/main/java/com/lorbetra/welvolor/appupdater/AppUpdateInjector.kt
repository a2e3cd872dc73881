/*
 * Implemented by the application so InjectHelper can pass it an AppUpdateActivity to inject.
 */
package com.lorbetra.welvolor.appupdater

import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity

interface AppUpdateInjector {
    fun inject(activity: AppUpdateActivity)
}
