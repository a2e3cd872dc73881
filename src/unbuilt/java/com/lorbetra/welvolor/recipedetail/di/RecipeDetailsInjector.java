/*
 * Implemented by the application context so that InjectHelper can inject RecipeDetailsActivity.
 */
package com.lorbetra.welvolor.recipedetail.di;

import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;

public interface RecipeDetailsInjector {
    void inject(RecipeDetailsActivity activity);
}
