/*
 * Dagger factory for the 'simple' OkHttp builder. get() resolves the Context and hands it to the
 * static provideHttpClientBuilderSimple, which calls the module and rejects null. The module makes
 * a new builder on every call, so changes one consumer makes to its builder do not reach another.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideHttpClientBuilderSimpleFactory implements Factory<OkHttpClient.Builder> {
    private final ServiceModule module;

    /**
     * Context source, resolved again on every get().
     */
    private final Provider<Context> contextProvider;

    public ServiceModule_ProvideHttpClientBuilderSimpleFactory(ServiceModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ServiceModule_ProvideHttpClientBuilderSimpleFactory create(ServiceModule module,
            Provider<Context> contextProvider) {
        return new ServiceModule_ProvideHttpClientBuilderSimpleFactory(module, contextProvider);
    }

    /**
     * Static form with the Context already resolved. The result passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static OkHttpClient.Builder provideHttpClientBuilderSimple(ServiceModule instance,
            Context context) {
    OkHttpClient.Builder result = instance.provideHttpClientBuilderSimple(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

    @Override
    public OkHttpClient.Builder get() {
        return provideHttpClientBuilderSimple(module, contextProvider.get());
    }
}
