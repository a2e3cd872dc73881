/*
 * Dagger factory for App: each get reads the App held by AppModule and throws if it is null.
 */
package com.lorbetra.welvolor.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.App;

import dagger.internal.Preconditions;

public final class AppModule_GetAppFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_GetAppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return getApp(module);
    }

    public static AppModule_GetAppFactory create(AppModule module) {
        return new AppModule_GetAppFactory(module);
    }

    /**
     * Returns the very instance passed to AppModule's constructor; no new App is created.
     */
    public static App getApp(AppModule instance) {
        App app = instance.getApp();
        Preconditions.checkNotNullFromProvides(app);
        return app;
    }
}
