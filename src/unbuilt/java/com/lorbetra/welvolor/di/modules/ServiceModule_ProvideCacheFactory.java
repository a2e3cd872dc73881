package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import ai.b_2;

import javax.inject.Provider;

import okhttp3.Cache;

import app.util.g_2;

/**
 * Produces the Cache from ServiceModule.provideCache. Each get() creates a new Cache object over
 * the same cache directory.
 */
public final class ServiceModule_ProvideCacheFactory implements b_2<Cache> {
    private final ServiceModule module;

    private final Provider<Context> ctxProvider;

    public ServiceModule_ProvideCacheFactory(ServiceModule module, Provider<Context> ctxProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
    }

    public static ServiceModule_ProvideCacheFactory create(ServiceModule module, Provider<Context> ctxProvider) {
        return new ServiceModule_ProvideCacheFactory(module, ctxProvider);
    }

    /**
     * Static form taking an already resolved Context. The result passes through g_2.l before it is
     * returned.
     */
    public static Cache provideCache(ServiceModule instance, Context ctx) {
    Cache result = instance.provideCache(ctx);
    g_2.l(result);
    return result;
  }

    @Override
    public Cache get() {
        return provideCache(module, ctxProvider.get());
    }
}
