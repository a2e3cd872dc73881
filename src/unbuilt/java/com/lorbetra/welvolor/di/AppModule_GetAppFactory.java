package com.lorbetra.welvolor.di;

import ai.b_2;

import com.lorbetra.welvolor.App;

import app.util.g_2;

public final class AppModule_GetAppFactory implements b_2<App> {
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
     * The static entry lets callers reach the module without a factory. The module always returns
     * the same App.
     */
    public static App getApp(AppModule instance) {
        App app = instance.getApp();
        g_2.l(app);
        return app;
    }
}
