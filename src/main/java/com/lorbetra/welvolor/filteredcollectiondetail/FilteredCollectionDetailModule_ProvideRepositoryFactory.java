/*
 * Supplies a FilteredCollectionDetailRepository by pulling a base URL string, a TokenProvider and
 * an OkHttpClient.Builder from their providers and passing them to the module's provideRepository
 * method. The module instance and the providers are fixed at construction. Each get call fetches
 * fresh values from the providers and calls the module again, with no caching here.
 */
package com.lorbetra.welvolor.filteredcollectiondetail;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FilteredCollectionDetailModule_ProvideRepositoryFactory
    implements Factory<FilteredCollectionDetailRepository> {
  private final FilteredCollectionDetailModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public FilteredCollectionDetailModule_ProvideRepositoryFactory(
      FilteredCollectionDetailModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  /**
   * Arguments are evaluated left to right, so the base URL is fetched first. A null result from
   * the module raises a NullPointerException carrying the message shown instead of being returned.
   */
  @Override
  public FilteredCollectionDetailRepository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(baseUrlProvider.get(), tokenProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilteredCollectionDetailRepository> create(
      FilteredCollectionDetailModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new FilteredCollectionDetailModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }
}
