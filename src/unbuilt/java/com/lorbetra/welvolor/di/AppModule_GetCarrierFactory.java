package com.lorbetra.welvolor.di;

import ai.b_2;

import android.content.Context;

import javax.inject.Provider;

import app.util.g_2;

public final class AppModule_GetCarrierFactory implements b_2<String> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_GetCarrierFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // Unscoped, so every get() reads the network operator name anew. Two consumers may see
        // different values if the network changes between calls.
        return getCarrier(module, contextProvider.get());
    }

    public static AppModule_GetCarrierFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_GetCarrierFactory(module, contextProvider);
    }


    public static String getCarrier(AppModule instance, Context context) {
        String carrier = instance.getCarrier(context);
        g_2.l(carrier);
        return carrier;
    }
}
