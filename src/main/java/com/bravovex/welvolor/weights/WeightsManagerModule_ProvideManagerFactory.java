/*
 * Supplies a WeightsManager by delegating to WeightsManagerModule.provideManager, giving it a base
 * URL string, a TokenProvider and an OkHttpClient.Builder drawn from providers. The module
 * instance is fixed at construction and reused. The three inputs are fetched again on every get
 * call. A null result is turned into an exception rather than returned.
 */
package com.bravovex.welvolor.weights;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WeightsManagerModule_ProvideManagerFactory implements Factory<WeightsManager> {
  private final WeightsManagerModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public WeightsManagerModule_ProvideManagerFactory(
      WeightsManagerModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public WeightsManager get() {
    // If provideManager returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so callers never receive a null manager.
    return Preconditions.checkNotNull(
        module.provideManager(baseUrlProvider.get(), tokenProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeightsManager> create(
      WeightsManagerModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new WeightsManagerModule_ProvideManagerFactory(
        module, baseUrlProvider, tokenProvider, builderProvider);
  }
}
