/*
 * A Dagger factory for RestoreSavedIngredientsUseCase. On every get() it fetches a
 * RecipeDetailsRepository from the provider and constructs the use case through newInstance(),
 * which can also be called with a repository that is already at hand.
 */
package com.lorbetra.welvolor.recipedetail.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;

import javax.inject.Provider;

public final class RestoreSavedIngredientsUseCase_Factory implements Factory<RestoreSavedIngredientsUseCase> {
  private final Provider<RecipeDetailsRepository> repositoryProvider;

  public RestoreSavedIngredientsUseCase_Factory(
      Provider<RecipeDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RestoreSavedIngredientsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RestoreSavedIngredientsUseCase_Factory create(
      Provider<RecipeDetailsRepository> repositoryProvider) {
    return new RestoreSavedIngredientsUseCase_Factory(repositoryProvider);
  }

  public static RestoreSavedIngredientsUseCase newInstance(RecipeDetailsRepository repository) {
    return new RestoreSavedIngredientsUseCase(repository);
  }
}
