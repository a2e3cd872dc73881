/*
 * Keeps each recipe's ingredient IDs in a key-value store named "ingredients_selected". The key is
 * the recipe ID written as a decimal string, so recipe 42 is stored under "42".
 */
package com.lorbetra.welvolor.recipedetail.data;

import android.content.Context;

import collections.CollectionConversionsKt;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory;

import java.util.List;

public final class RecipeDetailsStorageImpl implements RecipeDetailsStorage {

    @Override
    public List<String> getSavedIngredientList(long recipeId) {
        // The stored value is a set, so the list returned need not keep the order in which IDs
        // were saved.
        return CollectionConversionsKt.toList(storage.getStringSet(String.valueOf(recipeId)));
    }

    @Override
    public void saveIngredients(long recipeId, List<String> list) {
        // Converting to a set drops duplicates: saving ["a","a","b"] reads back as two IDs.
        storage.putStringSet(String.valueOf(recipeId), CollectionConversionsKt.toSet(list));
    }

    public RecipeDetailsStorageImpl(Context context) {
        KeyValueStorageFactory.Companion factory = KeyValueStorageFactory.Companion;
        // The store is opened once, in the constructor, and reused by both methods.
        KeyValueStorage _storage = factory.create("ingredients_selected", context);
        storage = _storage;
    }

    private final KeyValueStorage storage;

    public final KeyValueStorage getStorage() {
        return storage;
    }
}
