/*
 * Builds the DayPartRepository from a TokenProvider and an ApolloService, both taken from
 * providers, through the module's provideRepository method. The constructor only stores the
 * providers. get resolves the token provider first, then the service, and the static helper
 * rejects a null repository.
 */
package com.lorbetra.welvolor;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_ProvideRepositoryFactory implements Factory<DayPartRepository> {
  private final DaypartModule module;

  /**
   * Resolved with get on every factory call, so a different TokenProvider can be handed out each
   * time unless its provider reuses one.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public DaypartModule_ProvideRepositoryFactory(
      DaypartModule module,
      Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public DayPartRepository get() {
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get());
  }

  public static DaypartModule_ProvideRepositoryFactory create(
      DaypartModule module,
      Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    return new DaypartModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
  }

  public static DayPartRepository provideRepository(
      DaypartModule instance, TokenProvider tokenProvider, ApolloService apolloService) {
    DayPartRepository repository = instance.provideRepository(tokenProvider, apolloService);
    // Throws when the module yields null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
