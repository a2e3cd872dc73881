/*
 * Dagger factory for the @DefaultSharedPreferences binding. Each get takes a Context from its
 * provider, calls AppModule.defaultSharedPreference and rejects a null result. It caches nothing
 * itself, so each get asks the module again.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_DefaultSharedPreferenceFactory implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_DefaultSharedPreferenceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    @Override
    public SharedPreferences get() {
        return defaultSharedPreference(module, (Context)contextProvider.get());
    }

    public static AppModule_DefaultSharedPreferenceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_DefaultSharedPreferenceFactory(module, contextProvider);
    }


    /**
     * Static form for callers that already hold the module and a Context. checkNotNullFromProvides
     * throws a NullPointerException if the module method returned null.
     */
    public static SharedPreferences defaultSharedPreference(AppModule instance, Context context) {
        SharedPreferences preferences = instance.defaultSharedPreference(context);
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
