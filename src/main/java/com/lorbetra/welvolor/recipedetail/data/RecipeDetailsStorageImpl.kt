/*
 * Keeps selected ingredient IDs per recipe in one key-value storage opened under a fixed name, one
 * string set per recipe.
 */
package com.lorbetra.welvolor.recipedetail.data

import android.content.Context

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory

class RecipeDetailsStorageImpl(context: Context) : RecipeDetailsStorage {

    val storage: KeyValueStorage =
            KeyValueStorageFactory.create("ingredients_selected", context)

    override fun getSavedIngredientList(recipeId: Long): List<String> {
        // The key is the recipe ID as decimal text, for example 42 becomes "42", the same key
        // saveIngredients writes.
        val x =storage.getStringSet(recipeId.toString())
        return x.toList()
    }

    override fun saveIngredients(recipeId: Long, ingredientIds: List<String>) {
        // toSet drops repeated IDs, so saving [a, a, b] stores two entries and a later read
        // returns two.
        storage.putStringSet(recipeId.toString(), ingredientIds.toSet())
    }
}
