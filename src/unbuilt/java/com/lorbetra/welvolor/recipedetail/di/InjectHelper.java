/*
 * A singleton that injects RecipeDetailsActivity by casting the given application context to
 * RecipeDetailsInjector and calling its inject().
 */
package com.lorbetra.welvolor.recipedetail.di;

import android.content.Context;

import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;

public final class InjectHelper {

  public final static InjectHelper INSTANCE = new InjectHelper();

  private InjectHelper() {}

  public final void injectFromAppModule(Context applicationContext, RecipeDetailsActivity activity) {
    // Fails fast with IllegalStateException when the context does not implement the injector
    // interface.
    if (!(applicationContext instanceof RecipeDetailsInjector)) {
      throw new IllegalStateException(
          "The application context you have passed does not implement SandwichPagesInjector");
    }

    final RecipeDetailsInjector injector = (RecipeDetailsInjector) applicationContext;
    injector.inject(activity);
  }
}
