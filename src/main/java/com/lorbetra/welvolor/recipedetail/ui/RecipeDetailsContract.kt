/*
 * Pairs a view and presenter for a recipe detail screen: the presenter is attached to a view,
 * loads a recipe by id, then calls back with content or an error.
 */
package com.lorbetra.welvolor.recipedetail.ui

import com.lorbetra.welvolor.recipedetail.models.RecipeDetailUIModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum

interface RecipeDetailsContract {

    interface View {
        fun renderContent(recipe: RecipeDetailUIModel)

        fun showErrorMessage()

        fun share(
            id: Long,
            title: String,
            duration: String,
            picture: String,
            shareText: String
        )
    }

    interface Presenter {

        fun attach(view: View)

        fun detach()

        fun loadRecipeContent(id: Long, isFavourite: Boolean)

        /**
         * Ends a timing trace identified by the screen name and the enum value.
         */
        fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum)
    }
}
