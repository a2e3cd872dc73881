/*
 * Supplies the AppUpdateManager binding. Every call builds a new AppUpdateManagerImpl over a
 * KeyValueStorage created with the name "app_update" and the given Context, and that store holds
 * the prompt counter.
 */
package com.lorbetra.welvolor.appupdater;

import android.content.Context;

import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory;

import javax.inject.Singleton;

public final class AppUpdateModule {
    @Singleton
    public final AppUpdateManager provideAppUpdater(FeatureFlagManager featureFlagManager, Context context) {
        return new AppUpdateManagerImpl(featureFlagManager,
                KeyValueStorageFactory.Companion.create("app_update", context));
    }
}
