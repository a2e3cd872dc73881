/*
 * A Dagger factory for LoadRecipeDetailsUseCase. get() pulls a RecipeDetailsRepository from its
 * provider on each call and passes it to the use case's constructor through newInstance().
 */
package com.lorbetra.welvolor.recipedetail.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;

import javax.inject.Provider;

public final class LoadRecipeDetailsUseCase_Factory implements Factory<LoadRecipeDetailsUseCase> {
  private final Provider<RecipeDetailsRepository> repositoryProvider;

  public LoadRecipeDetailsUseCase_Factory(Provider<RecipeDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadRecipeDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadRecipeDetailsUseCase_Factory create(
      Provider<RecipeDetailsRepository> repositoryProvider) {
    return new LoadRecipeDetailsUseCase_Factory(repositoryProvider);
  }

  public static LoadRecipeDetailsUseCase newInstance(RecipeDetailsRepository repository) {
    return new LoadRecipeDetailsUseCase(repository);
  }
}
