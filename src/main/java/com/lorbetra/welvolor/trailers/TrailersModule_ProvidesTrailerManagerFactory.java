/*
 * Supplies a TrailerManager by calling the module's provides method with a base URL string and an
 * OkHttpClient.Builder, each fetched from its provider when get runs. The constructor and the
 * static create method only store the module and the two providers.
 */
package com.lorbetra.welvolor.trailers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TrailersModule_ProvidesTrailerManagerFactory implements Factory<TrailerManager> {
  private final TrailersModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public TrailersModule_ProvidesTrailerManagerFactory(
      TrailersModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public TrailerManager get() {
    // Both providers are asked again on every call, and a null manager from the module is rejected
    // here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesTrailerManager(baseUrlProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrailerManager> create(
      TrailersModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new TrailersModule_ProvidesTrailerManagerFactory(
        module, baseUrlProvider, builderProvider);
  }
}
