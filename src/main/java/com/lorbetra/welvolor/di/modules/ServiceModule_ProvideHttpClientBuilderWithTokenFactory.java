/*
 * Dagger factory for the 'with-token' OkHttp builder. It stores the module and five providers.
 * get() resolves them in the module method's parameter order and passes them to the static
 * provideHttpClientBuilderWithToken, which calls ServiceModule.provideHttpClientBuilderWithToken
 * and throws if that returns null. Because the module creates a new builder each time, every get()
 * hands out a separate builder carrying the header, logging and retry interceptors.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideHttpClientBuilderWithTokenFactory implements Factory<OkHttpClient.Builder> {
    private final ServiceModule module;

    private final Provider<Cache> cacheProvider;

    private final Provider<SimpleDateFormat> simpleDateFormatProvider;

    /**
     * The header interceptor compares the text of each request URL against this value to decide
     * whether to add headers.
     */
    private final Provider<String> baseUrlProvider;

    /**
     * Source of the TokenProvider whose cached token the interceptor reads on each request, not
     * when the builder is made.
     */
    private final Provider<TokenProvider> tokenProvider;

    private final Provider<Context> contextProvider;

    public ServiceModule_ProvideHttpClientBuilderWithTokenFactory(
            ServiceModule module,
            Provider<Cache> cacheProvider,
            Provider<SimpleDateFormat> simpleDateFormatProvider,
            Provider<String> baseUrlProvider,
            Provider<TokenProvider> tokenProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.simpleDateFormatProvider = simpleDateFormatProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.tokenProvider = tokenProvider;
        this.contextProvider = contextProvider;
    }

    public static ServiceModule_ProvideHttpClientBuilderWithTokenFactory create(
            ServiceModule module,
            Provider<Cache> cacheProvider,
            Provider<SimpleDateFormat> simpleDateFormatProvider,
            Provider<String> baseUrlProvider, 
            Provider<TokenProvider> tokenProvider,
            Provider<Context> contextProvider) {
        return new ServiceModule_ProvideHttpClientBuilderWithTokenFactory(module, cacheProvider, simpleDateFormatProvider, baseUrlProvider, tokenProvider, contextProvider);
    }

    /**
     * Static form with all dependencies resolved. Arguments must stay in the order of
     * ServiceModule.provideHttpClientBuilderWithToken, and the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient.Builder provideHttpClientBuilderWithToken(
            ServiceModule instance, 
            Cache cache,
            SimpleDateFormat simpleDateFormat,
            String baseUrl,
            TokenProvider tokenProvider,
            Context context) {
    OkHttpClient.Builder result = instance.provideHttpClientBuilderWithToken(cache, simpleDateFormat, baseUrl, tokenProvider, context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

    @Override
    public OkHttpClient.Builder get() {
        // Every call resolves all five providers again; the builder returned keeps the
        // TokenProvider, format and base URL resolved at that moment.
        return provideHttpClientBuilderWithToken(
                module,
                cacheProvider.get(),
                simpleDateFormatProvider.get(),
                baseUrlProvider.get(),
                tokenProvider.get(),
                contextProvider.get());
    }
}
