package com.lorbetra.welvolor.recipedetail.data

interface RecipeDetailsStorage {

    /**
     * @return list of saved ingredients by recipe's ID
     */
    fun getSavedIngredientList(recipeId: Long): List<String>

    /**
     * Ingredient IDs are kept per recipe ID and read back through getSavedIngredientList.
     */
    fun saveIngredients(recipeId: Long, ingredientIds: List<String>)

}
