/*
 * A Dagger factory that builds a RecipeDetailRepositoryImpl from three providers. create() wraps
 * the providers. Each get() call reads one value from every provider and passes them to
 * newInstance(), which calls the constructor in the order token provider, Apollo service, storage.
 */
package com.lorbetra.welvolor.recipedetail.data;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

public final class RecipeDetailRepositoryImpl_Factory implements Factory<RecipeDetailRepositoryImpl> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  private final Provider<RecipeDetailsStorage> recipeDetailsStorageProvider;

  public RecipeDetailRepositoryImpl_Factory(Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider,
      Provider<RecipeDetailsStorage> recipeDetailsStorageProvider) {
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.recipeDetailsStorageProvider = recipeDetailsStorageProvider;
  }

  @Override
  public RecipeDetailRepositoryImpl get() {
    // A fresh call to every provider on each get(); whether the same instances come back depends
    // on how those providers are scoped.
    return newInstance(tokenProvider.get(), apolloServiceProvider.get(), recipeDetailsStorageProvider.get());
  }

  public static RecipeDetailRepositoryImpl_Factory create(
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider,
      Provider<RecipeDetailsStorage> recipeDetailsStorageProvider) {
    return new RecipeDetailRepositoryImpl_Factory(tokenProvider, apolloServiceProvider, recipeDetailsStorageProvider);
  }

  /**
   * Builds the repository directly from ready values, without a factory instance.
   */
  public static RecipeDetailRepositoryImpl newInstance(TokenProvider tokenProvider,
      ApolloService apolloService, RecipeDetailsStorage recipeDetailsStorage) {
    return new RecipeDetailRepositoryImpl(tokenProvider, apolloService, recipeDetailsStorage);
  }
}
