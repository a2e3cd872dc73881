/*
 * Builds a ChallengeDetailRepository by passing a token provider and an Apollo service to
 * ChallengeDetailModule.provideRepository. Both are taken from their providers again on every
 * get(). The module instance is stored once and reused for every call.
 */
package com.lorbetra.welvolor.challengedetail;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDetailModule_ProvideRepositoryFactory
    implements Factory<ChallengeDetailRepository> {
  private final ChallengeDetailModule module;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public ChallengeDetailModule_ProvideRepositoryFactory(
      ChallengeDetailModule module,
      Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public ChallengeDetailRepository get() {
    // A null result from provideRepository is not returned to callers; checkNotNull throws a
    // NullPointerException carrying this message instead.
    return Preconditions.checkNotNull(
        module.provideRepository(
            tokenProvider.get(),
            apolloServiceProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeDetailRepository> create(
      ChallengeDetailModule module,
      Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    return new ChallengeDetailModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
  }
}
