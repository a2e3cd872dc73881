/*
 * Dagger module that binds PerformanceTracker to one shared PerformanceTrackerImpl per component.
 */
package com.lorbetra.welvolor.loadingtime

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [])
class LoadingTimeModule {

    @Provides @Singleton
    fun providePerformanceTracker(): PerformanceTracker {
        return PerformanceTrackerImpl()
    }
}
