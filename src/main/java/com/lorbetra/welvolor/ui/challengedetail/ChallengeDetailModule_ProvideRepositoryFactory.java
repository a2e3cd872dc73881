/*
 * Turns ChallengeDetailModule.provideRepository into a Factory. get() pulls a TokenProvider and an
 * ApolloService from their providers, hands both to the module and returns its result. The static
 * provideRepository does the same with arguments already in hand, and both paths reject a null
 * repository.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeDetailModule_ProvideRepositoryFactory implements Factory<ChallengeDetailRepository> {
  private final ChallengeDetailModule module;

  // Although named like a value, this holds a Provider whose get() is called on every request.
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public ChallengeDetailModule_ProvideRepositoryFactory(ChallengeDetailModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public ChallengeDetailRepository get() {
    // The token provider is asked before the Apollo service; if either get() throws, the module
    // method is not called.
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get());
  }

  public static ChallengeDetailModule_ProvideRepositoryFactory create(ChallengeDetailModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    return new ChallengeDetailModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
  }

  public static ChallengeDetailRepository provideRepository(ChallengeDetailModule instance,
      TokenProvider tokenProvider, ApolloService apolloService) {
    ChallengeDetailRepository repository = instance.provideRepository(tokenProvider, apolloService);
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
