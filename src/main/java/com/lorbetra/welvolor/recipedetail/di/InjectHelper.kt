/*
 * Hands a RecipeDetailsActivity to the application object for injection, which works only if that
 * application implements RecipeDetailsInjector.
 */
package com.lorbetra.welvolor.recipedetail.di

import android.content.Context
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity

object InjectHelper {

    fun injectFromAppModule(applicationContext: Context, activity: RecipeDetailsActivity) {
        // Any other context type fails immediately, so the activity is never left uninjected.
        if(applicationContext is RecipeDetailsInjector) {
            applicationContext.inject(activity)
        }
        else {
            throw IllegalStateException("The application context you have passed does not implement SandwichPagesInjector")
        }
    }

}
