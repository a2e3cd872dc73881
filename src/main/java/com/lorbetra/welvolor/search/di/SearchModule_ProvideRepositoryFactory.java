/*
 * Lets Dagger obtain a SearchRepository by calling SearchModule.provideRepository. It keeps the
 * module instance plus providers for the token source and the Apollo service. get() resolves both
 * providers and forwards them with the module to the static provideRepository. That method
 * delegates to the module and rejects a null result.
 */
package com.lorbetra.welvolor.search.di;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.search.SearchRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SearchModule_ProvideRepositoryFactory implements Factory<SearchRepository> {
  private final SearchModule module;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public SearchModule_ProvideRepositoryFactory(SearchModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get());
  }

  public static SearchModule_ProvideRepositoryFactory create(SearchModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
    return new SearchModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null. A missing
   * repository therefore fails here at build time rather than later at a use site.
   */
  public static SearchRepository provideRepository(SearchModule instance,
      TokenProvider tokenProvider, ApolloService apolloService) {
    SearchRepository repository = instance.provideRepository(tokenProvider, apolloService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
