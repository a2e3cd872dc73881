/*
 * Dagger module that builds the analytics objects: the event sender is built from the context, the
 * user manager and a Snowplow manager, and this module also builds that Snowplow manager from the
 * context and device data.
 */
package com.lorbetra.welvolor.analytics

import android.content.Context

import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager
import com.lorbetra.welvolor.analytics.snowplow.SnowplowManagerImpl
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.user.apiclient.UserManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun sendEvent(context: Context, userManager: UserManager, snowplowManager: SnowplowManager): SendEvent {
        return SendEventImpl(context, userManager, snowplowManager)
    }

    @Provides
    @Singleton
    fun setUserProperty(context: Context): SetUserProperty {
        return SetUserPropertyImpl(context)
    }

    /**
     * This provider has no scope, so each injection makes a new Snowplow manager, unlike the two
     * singletons above.
     */
    @Provides
    fun provideSnowplowManager(context: Context, deviceData: DeviceData): SnowplowManager {
        return SnowplowManagerImpl(context, deviceData)
    }

}
