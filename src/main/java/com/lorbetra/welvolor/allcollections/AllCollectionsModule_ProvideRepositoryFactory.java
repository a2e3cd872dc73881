/*
 * Supplies an AllCollectionsRepository to Dagger by passing the base URL string, the token
 * provider and the OkHttpClient builder to the module's provideRepository. The constructor and
 * create only store the module and the three providers, so no work happens until get is called.
 */
package com.lorbetra.welvolor.allcollections;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AllCollectionsModule_ProvideRepositoryFactory implements Factory<AllCollectionsRepository> {
  private final AllCollectionsModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public AllCollectionsModule_ProvideRepositoryFactory(AllCollectionsModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public AllCollectionsRepository get() {
    // Each get call invokes provideRepository again and reads every provider once. A null result
    // throws a NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRepository(baseUrlProvider.get(), tokenProvider.get(), builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllCollectionsRepository> create(AllCollectionsModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new AllCollectionsModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }
}
