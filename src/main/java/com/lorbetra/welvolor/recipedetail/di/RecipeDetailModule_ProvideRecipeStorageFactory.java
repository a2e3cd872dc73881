/*
 * Adapts RecipeDetailModule.provideRecipeStorage into a Dagger Factory for RecipeDetailsStorage.
 * get() takes a Context from its provider and hands it to the module method through the static
 * provideRecipeStorage() helper.
 */
package com.lorbetra.welvolor.recipedetail.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsStorage;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RecipeDetailModule_ProvideRecipeStorageFactory implements Factory<RecipeDetailsStorage> {
  private final RecipeDetailModule module;

  private final Provider<Context> contextProvider;

  public RecipeDetailModule_ProvideRecipeStorageFactory(RecipeDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecipeDetailsStorage get() {
    return provideRecipeStorage(module, contextProvider.get());
  }

  public static RecipeDetailModule_ProvideRecipeStorageFactory create(RecipeDetailModule module,
      Provider<Context> contextProvider) {
    return new RecipeDetailModule_ProvideRecipeStorageFactory(module, contextProvider);
  }

  public static RecipeDetailsStorage provideRecipeStorage(RecipeDetailModule instance,
      Context context) {
    RecipeDetailsStorage storage = instance.provideRecipeStorage(context);
    // Throws a NullPointerException if the module method returns null, because the binding is not
    // marked nullable.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
