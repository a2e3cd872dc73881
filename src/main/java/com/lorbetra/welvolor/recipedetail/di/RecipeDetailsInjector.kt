/*
 * Implemented by the application so InjectHelper can inject RecipeDetailsActivity.
 */
package com.lorbetra.welvolor.recipedetail.di

import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity

interface RecipeDetailsInjector {
    fun inject(activity: RecipeDetailsActivity)
}
