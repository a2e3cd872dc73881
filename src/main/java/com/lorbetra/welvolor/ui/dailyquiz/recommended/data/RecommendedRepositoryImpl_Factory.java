/*
 * Supplies RecommendedRepositoryImpl instances through Dagger's Factory contract. It holds a
 * TokenProvider provider and an ApolloService provider and resolves both only when get is called.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

public final class RecommendedRepositoryImpl_Factory implements Factory<RecommendedRepositoryImpl> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public RecommendedRepositoryImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public RecommendedRepositoryImpl get() {
    // Each call pulls a value from both providers, in constructor order, and builds a new
    // repository; this class caches nothing.
    return newInstance(tokenProvider.get(), apolloServiceProvider.get());
  }

  public static RecommendedRepositoryImpl_Factory create(
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    return new RecommendedRepositoryImpl_Factory(tokenProvider, apolloServiceProvider);
  }

  /**
   * Constructs directly from ready values, skipping the providers.
   */
  public static RecommendedRepositoryImpl newInstance(TokenProvider tokenProvider,
      ApolloService apolloService) {
    return new RecommendedRepositoryImpl(tokenProvider, apolloService);
  }
}
