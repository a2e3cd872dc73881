/*
 * A use case that returns the ingredient IDs saved for a recipe by passing the recipe ID straight
 * to the repository. The repository is supplied through its @Inject constructor.
 */
package com.lorbetra.welvolor.recipedetail.domain;

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;

import java.util.List;

import javax.inject.Inject;

public final class RestoreSavedIngredientsUseCase {
    @Inject
    public RestoreSavedIngredientsUseCase(RecipeDetailsRepository repository) {
        super();
        this.repository = repository;
    }

    private final RecipeDetailsRepository repository;

    public final List<String> restoreSavedIngredients(long recipeId) {
        return repository.getSavedIngredientList(recipeId);
    }
}
