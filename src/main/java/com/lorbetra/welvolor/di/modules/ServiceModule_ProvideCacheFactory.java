/*
 * Dagger factory for the HTTP disk Cache. get() resolves the Context provider and passes it, with
 * the stored ServiceModule, to the static provideCache, which calls ServiceModule.provideCache and
 * rejects a null result. The factory caches nothing, so each get() makes a new Cache object for
 * the app cache directory.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideCacheFactory implements Factory<Cache> {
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
     * Static form taking an already resolved Context. The result passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static Cache provideCache(ServiceModule instance, Context ctx) {
    Cache result = instance.provideCache(ctx);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

    @Override
    public Cache get() {
        return provideCache(module, ctxProvider.get());
    }
}
