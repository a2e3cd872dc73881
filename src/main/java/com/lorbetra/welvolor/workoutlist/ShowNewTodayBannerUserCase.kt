/*
 * Keeps a persisted flag saying whether the new-today banner should still be shown, stored under
 * one key in storage created for the banner.
 */
package com.lorbetra.welvolor.workoutlist

import android.content.Context
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import javax.inject.Inject

class ShowNewTodayBannerUserCase @Inject constructor(context: Context) {

    private val storage: KeyValueStorage = KeyValueStorageFactory.create("new_today_banner", context)

    suspend fun needsToBeShowed(): Boolean {
        // Reads true until setAsShowed has stored false, so the first read shows the banner.
        return storage.getBoolean("needsToBeShowed", true)
    }

    suspend fun setAsShowed():Boolean {
        return storage.putBoolean("needsToBeShowed", false)
    }

    fun reset() {
        throw IllegalStateException("This is only available on debug builds.")
    }
}
