/*
 * Supplies GoodLifeFirstTabRepository by delegating to GoodLifeFirstTabModule.provideRepository.
 * The factory holds the module plus providers for a TokenProvider and an ApolloService. get
 * resolves both when it runs and routes them through the static provideRepository, which rejects a
 * null module result. The static create mirrors the constructor's arguments.
 */
package com.lorbetra.welvolor.goodlifefirsttab;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GoodLifeFirstTabModule_ProvideRepositoryFactory implements Factory<GoodLifeFirstTabRepository> {
  private final GoodLifeFirstTabModule module;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public GoodLifeFirstTabModule_ProvideRepositoryFactory(GoodLifeFirstTabModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public GoodLifeFirstTabRepository get() {
    // Both providers are queried on each call, token first and then Apollo service, before the
    // module method runs.
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get());
  }

  public static GoodLifeFirstTabModule_ProvideRepositoryFactory create(
      GoodLifeFirstTabModule module, Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider) {
    return new GoodLifeFirstTabModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
  }

  public static GoodLifeFirstTabRepository provideRepository(GoodLifeFirstTabModule instance,
      TokenProvider tokenProvider, ApolloService apolloService) {
    GoodLifeFirstTabRepository repository = instance.provideRepository(tokenProvider, apolloService);
    // Throws NullPointerException at once if the module returns null, rather than letting the null
    // reach consumers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
