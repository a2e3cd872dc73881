/*
 * Module methods that construct the analytics objects, each from the dependencies it receives:
 * SendEventImpl, SetUserPropertyImpl and SnowplowManagerImpl. Every call builds a new object, and
 * the methods keep no state of their own.
 */
package com.lorbetra.welvolor.analytics;

import android.content.Context;

import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager;
import com.lorbetra.welvolor.analytics.snowplow.SnowplowManagerImpl;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Singleton;

public final class AnalyticsModule {

    @Singleton
    public final SendEvent sendEvent(
        Context context,
        UserManager userManager,
        SnowplowManager snowplowManager
    ) {
        return new SendEventImpl(context, userManager, snowplowManager);
    }

    @Singleton
    public final SetUserProperty setUserProperty(Context context) {
        return new SetUserPropertyImpl(context);
    }

    public final SnowplowManager provideSnowplowManager(
        Context context,
        DeviceData deviceData
    ) {
        return new SnowplowManagerImpl(context, deviceData);
    }

}
