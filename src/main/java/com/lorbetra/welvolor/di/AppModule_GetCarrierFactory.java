/*
 * Dagger factory for the @Carrier String. Each get fetches a Context from its provider and asks
 * AppModule.getCarrier for the network operator name.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_GetCarrierFactory implements Factory<String> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_GetCarrierFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached, so every call queries TelephonyManager again through the module.
     */
    @Override
    public String get() {
        return getCarrier(module, contextProvider.get());
    }

    public static AppModule_GetCarrierFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_GetCarrierFactory(module, contextProvider);
    }


    /**
     * getCarrier falls back to an empty string, so this null check does not throw for that method.
     * An empty result is passed through unchanged.
     */
    public static String getCarrier(AppModule instance, Context context) {
        String carrier = instance.getCarrier(context);
        Preconditions.checkNotNullFromProvides(carrier);
        return carrier;
    }
}
