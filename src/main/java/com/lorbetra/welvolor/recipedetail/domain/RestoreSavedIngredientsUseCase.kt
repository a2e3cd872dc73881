/*
 * Reads back the saved ingredient strings for one recipe through the repository, pairing with
 * SaveSelectedIngredientsUseCase.
 */
package com.lorbetra.welvolor.recipedetail.domain

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository
import javax.inject.Inject

class RestoreSavedIngredientsUseCase @Inject constructor(
    private val repository: RecipeDetailsRepository
) {

    fun restoreSavedIngredients(recipeId: Long): List<String> {
        return repository.getSavedIngredientList(recipeId)
    }

}
