/*
 * Dagger factory for Context that returns AppModule.getApplicationContext, which is the App object
 * itself, so code asking for Context and code asking for App receive the same instance.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AppModule_GetApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_GetApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return getApplicationContext(module);
    }

    public static AppModule_GetApplicationContextFactory create(AppModule module) {
        return new AppModule_GetApplicationContextFactory(module);
    }

    /**
     * A null here can only come from a null App, which AppModule's constructor already rejects.
     */
    public static Context getApplicationContext(AppModule instance) {
        Context applicationContext = instance.getApplicationContext();
        Preconditions.checkNotNullFromProvides(applicationContext);
        return applicationContext;
    }
}
