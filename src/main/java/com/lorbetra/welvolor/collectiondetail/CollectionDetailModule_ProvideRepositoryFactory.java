/*
 * Builds a CollectionDetailRepository on demand from four providers: a base URL string, a
 * TokenProvider, an ApolloService and an OkHttpClient.Builder. Their values are handed to the
 * module's provideRepository. The providers are stored once at construction and read only in get.
 * Each get call therefore pulls fresh values and asks the module again, with no caching here.
 */
package com.lorbetra.welvolor.collectiondetail;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CollectionDetailModule_ProvideRepositoryFactory
    implements Factory<CollectionDetailRepository> {
  private final CollectionDetailModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public CollectionDetailModule_ProvideRepositoryFactory(
      CollectionDetailModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public CollectionDetailRepository get() {
    // Values are fetched in provideRepository's parameter order. A null result from the module
    // makes checkNotNull throw with the given message rather than return null.
    return Preconditions.checkNotNull(
        module.provideRepository(
            baseUrlProvider.get(),
            tokenProvider.get(),
            apolloServiceProvider.get(),
            builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<CollectionDetailRepository> create(
      CollectionDetailModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new CollectionDetailModule_ProvideRepositoryFactory(
        module, baseUrlProvider, tokenProvider, apolloServiceProvider, builderProvider);
  }
}
