/*
 * A Dagger factory for the RecipeDetailsRepository binding. Unlike the factory that calls the
 * implementation's constructor, it delegates to RecipeDetailModule.provideRepository, so the
 * module decides which implementation is returned. get() reads the token provider, the Apollo
 * service and the storage from their providers on every call and passes them through the static
 * helper.
 */
package com.lorbetra.welvolor.recipedetail.di;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsStorage;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RecipeDetailModule_ProvideRepositoryFactory implements Factory<RecipeDetailsRepository> {
  private final RecipeDetailModule module;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  /**
   * The storage supplied here is itself produced by a storage factory, such as the module's
   * provideRecipeStorage binding.
   */
  private final Provider<RecipeDetailsStorage> recipeDetailStorageProvider;

  public RecipeDetailModule_ProvideRepositoryFactory(RecipeDetailModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider,
      Provider<RecipeDetailsStorage> recipeDetailStorageProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.recipeDetailStorageProvider = recipeDetailStorageProvider;
  }

  @Override
  public RecipeDetailsRepository get() {
    // The argument order must match the module method: token provider, Apollo service, storage.
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get(), recipeDetailStorageProvider.get());
  }

  public static RecipeDetailModule_ProvideRepositoryFactory create(RecipeDetailModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider,
      Provider<RecipeDetailsStorage> recipeDetailStorageProvider) {
    return new RecipeDetailModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider, recipeDetailStorageProvider);
  }

  public static RecipeDetailsRepository provideRepository(RecipeDetailModule instance,
      TokenProvider tokenProvider, ApolloService apolloService,
      RecipeDetailsStorage recipeDetailsStorage) {
    RecipeDetailsRepository repository = instance.provideRepository(tokenProvider, apolloService, recipeDetailsStorage);
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
