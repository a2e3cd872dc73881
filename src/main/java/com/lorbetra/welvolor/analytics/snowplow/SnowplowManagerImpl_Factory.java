/*
 * Supplies SnowplowManagerImpl instances to Dagger from a Context provider and a DeviceData
 * provider.
 */
package com.lorbetra.welvolor.analytics.snowplow;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.core.DeviceData;

import javax.inject.Provider;

public final class SnowplowManagerImpl_Factory implements Factory<SnowplowManagerImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<DeviceData> deviceDataProvider;

    public SnowplowManagerImpl_Factory(Provider<Context> contextProvider, Provider<DeviceData> deviceDataProvider) {
        this.contextProvider = contextProvider;
        this.deviceDataProvider = deviceDataProvider;
    }

    @Override
    public SnowplowManagerImpl get() {
        // Each get asks both providers again and builds a new SnowplowManagerImpl; nothing is
        // cached here.
        return newInstance(contextProvider.get(), deviceDataProvider.get());
    }

    public static SnowplowManagerImpl_Factory create(Provider<Context> contextProvider,
            Provider<DeviceData> deviceDataProvider) {
        return new SnowplowManagerImpl_Factory(contextProvider, deviceDataProvider);
    }

    /**
     * Constructs the manager directly from values the caller already has, bypassing the providers;
     * get routes through this method.
     */
    public static SnowplowManagerImpl newInstance(Context context, DeviceData deviceData) {
        return new SnowplowManagerImpl(context, deviceData);
    }
}
