/*
 * Dagger module that builds one workout music selection manager, backed by a key-value store named
 * "music_selection" created from the injected Context.
 */
package com.lorbetra.welvolor.db.di

import android.content.Context
import com.lorbetra.welvolor.db.managers.WorkoutMusicSelectionManager
import com.lorbetra.welvolor.db.managers.WorkoutMusicSelectionManagerImpl
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DBModule {

    @Provides
    @Singleton
    fun provideWorkoutMusicSelectionManager(context: Context): WorkoutMusicSelectionManager {
        // Because of @Singleton, the component creates this store only once.
        val keyValueStorage = KeyValueStorageFactory.create("music_selection", context)
        return WorkoutMusicSelectionManagerImpl(keyValueStorage)
   }

}
