/*
 * Dagger module providing FeatureFlagManager by constructing FeatureFlagManagerImpl directly.
 */
package com.lorbetra.welvolor.featureflag

import dagger.Module
import dagger.Provides

@Module
class FeatureFlagManagerModule {
    @Provides
    fun featureFlagManager(): FeatureFlagManager {
        return FeatureFlagManagerImpl()
    }
}
