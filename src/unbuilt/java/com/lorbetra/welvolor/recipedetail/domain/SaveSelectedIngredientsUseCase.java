/*
 * A use case that persists the chosen ingredient IDs for a recipe by passing them unchanged to the
 * repository. The repository is supplied through its @Inject constructor.
 */
package com.lorbetra.welvolor.recipedetail.domain;

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;

import java.util.List;

import javax.inject.Inject;

public final class SaveSelectedIngredientsUseCase {

  @Inject
  public SaveSelectedIngredientsUseCase(RecipeDetailsRepository repository) {
    super();
    this.repository = repository;
  }

  private final RecipeDetailsRepository repository;

  public final void saveIngredients(long recipeId, List<String> ingredientIds) {
    this.repository.saveIngredients(recipeId, ingredientIds);
  }
}
