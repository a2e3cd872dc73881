/*
 * Turns the OkHttpClient.Builder from its provider into an OkHttpClient by passing it to the held
 * ServiceModule's provideHttpClient, and refuses a null result. The factory keeps no client of its
 * own, so each get() asks the builder provider again and calls the module again.
 */
package com.lorbetra.welvolor.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ServiceModule_ProvideHttpClientFactory(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, builderProvider.get());
  }

  public static ServiceModule_ProvideHttpClientFactory create(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ServiceModule_ProvideHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideHttpClient(ServiceModule instance,
      OkHttpClient.Builder builder) {
    OkHttpClient client = instance.provideHttpClient(builder);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
