/*
 * Supplies an OkHttpClient.Builder by asking five providers for a cache, a date format, a base
 * URL, a token provider and a context, then handing them with the held ServiceModule to the
 * module's provideHttpClientBuilderWithoutToken. The factory holds only the module and the
 * providers, so each get() fetches fresh inputs and calls the module again. The static method lets
 * a caller that already holds the values skip the providers. A null builder from the module is
 * rejected before it is returned.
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

public final class ServiceModule_ProvideHttpClientBuilderWithoutTokenFactory implements Factory<OkHttpClient.Builder> {
  private final ServiceModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideHttpClientBuilderWithoutTokenFactory(ServiceModule module,
      Provider<Cache> cacheProvider, Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order cache,
    // date format, base URL, token provider, context before the module is called.
    return provideHttpClientBuilderWithoutToken(module, cacheProvider.get(), simpleDateFormatProvider.get(), baseUrlProvider.get(), tokenProvider.get(), contextProvider.get());
  }

  public static ServiceModule_ProvideHttpClientBuilderWithoutTokenFactory create(
      ServiceModule module, Provider<Cache> cacheProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider, Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideHttpClientBuilderWithoutTokenFactory(module, cacheProvider, simpleDateFormatProvider, baseUrlProvider, tokenProvider, contextProvider);
  }

  public static OkHttpClient.Builder provideHttpClientBuilderWithoutToken(ServiceModule instance,
      Cache cache, SimpleDateFormat simpleDateFormat, String baseUrl, TokenProvider tokenProvider,
      Context appContext) {
    OkHttpClient.Builder builder = instance.provideHttpClientBuilderWithoutToken(cache, simpleDateFormat, baseUrl, tokenProvider, appContext);
    // Throws NullPointerException if the module returned null, so consumers of this binding never
    // receive a null builder.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
