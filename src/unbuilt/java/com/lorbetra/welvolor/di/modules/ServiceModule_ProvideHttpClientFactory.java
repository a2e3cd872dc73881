package com.lorbetra.welvolor.di.modules;

import javax.inject.Provider;

import ai.b_2;

import okhttp3.OkHttpClient;

import app.util.g_2;

/**
 * Turns the builder from its provider into an OkHttpClient via ServiceModule.provideHttpClient.
 */
public final class ServiceModule_ProvideHttpClientFactory implements b_2<OkHttpClient> {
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

  /**
   * Usable directly with an existing builder, bypassing the provider.
   */
  public static OkHttpClient provideHttpClient(ServiceModule instance,
      OkHttpClient.Builder builder) {
    OkHttpClient client = instance.provideHttpClient(builder);
    g_2.l(client);
    return client;
  }
}
