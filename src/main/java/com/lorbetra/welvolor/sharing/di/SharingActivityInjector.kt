/*
 * Contract the application context implements so InjectHelper can inject a SharingActivity.
 */
package com.lorbetra.welvolor.sharing.di

import com.lorbetra.welvolor.sharing.ui.SharingActivity

interface SharingActivityInjector {
    fun inject(activity: SharingActivity)
}
