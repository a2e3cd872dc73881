/*
 * A Dagger factory for SaveSelectedIngredientsUseCase. On every get() it fetches a
 * RecipeDetailsRepository from the provider and constructs the use case through newInstance(),
 * which can also be called with a repository that is already at hand.
 */
package com.lorbetra.welvolor.recipedetail.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;

import javax.inject.Provider;

public final class SaveSelectedIngredientsUseCase_Factory implements Factory<SaveSelectedIngredientsUseCase> {
  private final Provider<RecipeDetailsRepository> repositoryProvider;

  public SaveSelectedIngredientsUseCase_Factory(
      Provider<RecipeDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSelectedIngredientsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveSelectedIngredientsUseCase_Factory create(
      Provider<RecipeDetailsRepository> repositoryProvider) {
    return new SaveSelectedIngredientsUseCase_Factory(repositoryProvider);
  }

  public static SaveSelectedIngredientsUseCase newInstance(RecipeDetailsRepository repository) {
    return new SaveSelectedIngredientsUseCase(repository);
  }
}
