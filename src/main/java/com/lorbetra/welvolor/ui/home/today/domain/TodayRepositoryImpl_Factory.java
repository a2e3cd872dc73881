/*
 * Dagger factory that builds a TodayRepositoryImpl from a TokenProvider and an ApolloService. The
 * constructor only stores the two providers. Each get() resolves both providers and passes the
 * results to newInstance, which calls the repository constructor. create wraps two providers in a
 * factory, and newInstance can also be called directly with ready instances.
 */
package com.lorbetra.welvolor.ui.home.today.domain;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

public final class TodayRepositoryImpl_Factory implements Factory<TodayRepositoryImpl> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public TodayRepositoryImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public TodayRepositoryImpl get() {
    // Providers are resolved here on each call, not when the factory is built, so every get() uses
    // whatever the providers return at that moment.
    return newInstance(tokenProvider.get(), apolloServiceProvider.get());
  }

  public static TodayRepositoryImpl_Factory create(Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    return new TodayRepositoryImpl_Factory(tokenProvider, apolloServiceProvider);
  }

  public static TodayRepositoryImpl newInstance(TokenProvider tokenProvider,
      ApolloService apolloService) {
    return new TodayRepositoryImpl(tokenProvider, apolloService);
  }
}
