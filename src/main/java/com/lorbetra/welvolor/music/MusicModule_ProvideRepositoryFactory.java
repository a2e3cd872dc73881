/*
 * Supplies a MusicRepository to Dagger by delegating to MusicModule.provideRepository with a token
 * provider and an Apollo service taken from their providers. get() resolves both dependencies on
 * every call, and the static provideRepository rejects a null result before returning it.
 */
package com.lorbetra.welvolor.music;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicModule_ProvideRepositoryFactory implements Factory<MusicRepository> {
  private final MusicModule module;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public MusicModule_ProvideRepositoryFactory(MusicModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public MusicRepository get() {
    // Both providers are queried on every call; any reuse of one repository has to come from how
    // this factory is scoped.
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get());
  }

  public static MusicModule_ProvideRepositoryFactory create(MusicModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    return new MusicModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
  }

  public static MusicRepository provideRepository(MusicModule instance, TokenProvider tokenProvider,
      ApolloService apolloService) {
    MusicRepository repository = instance.provideRepository(tokenProvider, apolloService);
    // Throws a NullPointerException if the module method returned null, so callers never receive a
    // null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
