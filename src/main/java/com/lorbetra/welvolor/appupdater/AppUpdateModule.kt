/*
 * Dagger module that provides one AppUpdateManager per component, backed by feature flags and a
 * key-value store named "app_update" that holds its seen counter.
 */
package com.lorbetra.welvolor.appupdater

import android.content.Context
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppUpdateModule {

    @Provides
    @Singleton
    fun provideAppUpdater (featureFlagManager: FeatureFlagManager,context: Context) : AppUpdateManager {
        return  AppUpdateManagerImpl(featureFlagManager,
            KeyValueStorageFactory.create("app_update",context))
    }

}
