/*
 * Produces an OkHttpClient through the module's provideHttpClientWithoutToken, using whatever
 * builder its single provider supplies, and checks that the result is not null. It takes the same
 * input as the plain client factory but calls a different module method. Each get() fetches a
 * builder afresh and calls the module again.
 */
package com.lorbetra.welvolor.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideHttpClientWithoutTokenFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ServiceModule_ProvideHttpClientWithoutTokenFactory(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClientWithoutToken(module, builderProvider.get());
  }

  public static ServiceModule_ProvideHttpClientWithoutTokenFactory create(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ServiceModule_ProvideHttpClientWithoutTokenFactory(module, builderProvider);
  }

  /**
   * Static path for callers that already hold a builder, and it applies the same null check as
   * get().
   */
  public static OkHttpClient provideHttpClientWithoutToken(ServiceModule instance,
      OkHttpClient.Builder builder) {
    OkHttpClient client = instance.provideHttpClientWithoutToken(builder);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
