package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import javax.inject.Provider;

import ai.b_2;

import okhttp3.OkHttpClient;

import app.util.g_2;

/**
 * Produces the "simple-builder" OkHttpClient.Builder, whose only interceptor is the logging one
 * set to NONE.
 */
public final class ServiceModule_ProvideHttpClientBuilderSimpleFactory implements b_2<OkHttpClient.Builder> {
    private final ServiceModule module;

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
     * Static form with the Context already resolved. The result passes through g_2.l before it is
     * returned.
     */
    public static OkHttpClient.Builder provideHttpClientBuilderSimple(ServiceModule instance,
            Context context) {
    OkHttpClient.Builder result = instance.provideHttpClientBuilderSimple(context);
    g_2.l(result);
    return result;
  }

    @Override
    public OkHttpClient.Builder get() {
        // Each call returns a new builder, so settings one consumer adds do not reach builders
        // given to others.
        return provideHttpClientBuilderSimple(module, contextProvider.get());
    }
}
