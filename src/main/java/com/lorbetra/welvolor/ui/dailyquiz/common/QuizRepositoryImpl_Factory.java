/*
 * Builds QuizRepositoryImpl for dependency injection from four providers: a token provider, an
 * Apollo GraphQL service, key-value storage and a Gson instance. Each get call resolves all four
 * in constructor order and passes them to newInstance, so each call creates a new repository.
 * Keeping a single instance is left to the singleton binding in QuizModule.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizRepositoryImpl_Factory implements Factory<QuizRepositoryImpl> {
  /**
   * Named without the Provider suffix the other fields carry, but like them it is a provider, here
   * of a TokenProvider.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<Gson> gsonProvider;

  public QuizRepositoryImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<KeyValueStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public QuizRepositoryImpl get() {
    return newInstance(tokenProvider.get(), apolloServiceProvider.get(), storageProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the providers, and none is queried until get.
   */
  public static QuizRepositoryImpl_Factory create(Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<KeyValueStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    return new QuizRepositoryImpl_Factory(tokenProvider, apolloServiceProvider, storageProvider, gsonProvider);
  }

  public static QuizRepositoryImpl newInstance(TokenProvider tokenProvider,
      ApolloService apolloService, KeyValueStorage storage, Gson gson) {
    return new QuizRepositoryImpl(tokenProvider, apolloService, storage, gson);
  }
}
