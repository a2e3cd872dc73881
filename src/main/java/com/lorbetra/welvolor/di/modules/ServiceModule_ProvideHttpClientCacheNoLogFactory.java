/*
 * Builds an OkHttpClient: get() takes a builder and a cache from its providers and passes both,
 * with the held ServiceModule, to provideHttpClientCacheNoLog, then rejects a null client. Nothing
 * is cached here, so every get() calls the module again with freshly fetched inputs.
 */
package com.lorbetra.welvolor.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideHttpClientCacheNoLogFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Cache> cacheProvider;

  public ServiceModule_ProvideHttpClientCacheNoLogFactory(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClientCacheNoLog(module, builderProvider.get(), cacheProvider.get());
  }

  public static ServiceModule_ProvideHttpClientCacheNoLogFactory create(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Cache> cacheProvider) {
    return new ServiceModule_ProvideHttpClientCacheNoLogFactory(module, builderProvider, cacheProvider);
  }

  public static OkHttpClient provideHttpClientCacheNoLog(ServiceModule instance,
      OkHttpClient.Builder builder, Cache cache) {
    OkHttpClient client = instance.provideHttpClientCacheNoLog(builder, cache);
    // A null client from the module ends in NullPointerException here rather than later where the
    // client is used.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
