/*
 * Dagger module that provides GoogleFitManager as GoogleFitManagerImpl, backed by key-value
 * storage created under the name "googlefit" for the given context.
 */
package com.lorbetra.welvolor.googlefit

import android.content.Context
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import dagger.Module
import dagger.Provides

@Module
class GoogleFitManagerModule {
    @Provides
    fun manager(context: Context): GoogleFitManager {
        val storage = KeyValueStorageFactory.create("googlefit", context)
        return GoogleFitManagerImpl(storage, context)
    }
}
