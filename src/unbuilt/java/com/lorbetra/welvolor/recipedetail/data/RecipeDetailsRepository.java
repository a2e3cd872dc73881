/*
 * Contract for loading a recipe and persisting selected ingredients. loadRecipeDetail is a Kotlin
 * suspend function seen from Java, so it takes a Continuation and returns Object.
 */
package com.lorbetra.welvolor.recipedetail.data;

import com.welvolor.lorbetra.apolloqraphql.query.RecipeLightQuery;
import com.lorbetra.welvolor.core.net.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RecipeDetailsRepository {

    Object loadRecipeDetail(long recipeId, Continuation<? super Result<? extends RecipeLightQuery.Data>> continuation);

    /**
     * Both ingredient methods are keyed by the recipe ID.
     */
    List<String> getSavedIngredientList(long recipeId);

    void saveIngredients(long recipeId, List<String> ingredientIds);
}
