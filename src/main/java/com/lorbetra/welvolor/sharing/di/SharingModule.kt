/*
 * Dagger module returning its constructor's SharingActivity instance whenever a SharingActivity
 * dependency is requested.
 */
package com.lorbetra.welvolor.sharing.di

import com.lorbetra.welvolor.sharing.ui.SharingActivity
import dagger.Module
import dagger.Provides

@Module
class SharingModule(val activity: SharingActivity) {

    @Provides
    fun provideSharingActivity() = activity

}
