/*
 * Persists the chosen ingredient ids for a recipe through the repository;
 * RestoreSavedIngredientsUseCase reads that recipe's list back.
 */
package com.lorbetra.welvolor.recipedetail.domain

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository
import javax.inject.Inject

class SaveSelectedIngredientsUseCase @Inject constructor(
    private val repository: RecipeDetailsRepository
) {

    fun saveIngredients(recipeId: Long, ingredientIds: List<String>) {
        repository.saveIngredients(recipeId, ingredientIds)
    }

}
