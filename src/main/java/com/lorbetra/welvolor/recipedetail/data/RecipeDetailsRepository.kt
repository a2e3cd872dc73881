/*
 * Declares where recipe details come from: a suspending network load wrapped in Result, plus
 * non-suspending reads and writes of ingredient IDs saved per recipe.
 */
package com.lorbetra.welvolor.recipedetail.data

import com.welvolor.lorbetra.apolloqraphql.query.RecipeLightQuery
import com.lorbetra.welvolor.core.net.Result

interface RecipeDetailsRepository {

    /**
     * @return list of saved ingredients by recipe's ID
     */
    fun getSavedIngredientList(recipeId: Long): List<String>

    suspend fun loadRecipeDetail(recipeId: Long): Result<RecipeLightQuery.Data>

    fun saveIngredients(recipeId: Long, ingredientIds: List<String>)
}
