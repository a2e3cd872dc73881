/*
 * Per-recipe persistence of ingredient ID lists, with the same two methods the repository exposes.
 */
package com.lorbetra.welvolor.recipedetail.data;

import java.util.List;

public interface RecipeDetailsStorage {
    List<String> getSavedIngredientList(long recipeId);

    void saveIngredients(long recipeId, List<String> ingredientIds);
}
