/*
 * Defines how a sandwich page presenter and its view work together. The presenter is attached with
 * a view, a page type and a filter id, fetches section content for a filter string, and starts and
 * stops named time traces. The view shows filters, content sections and errors, and navigates to
 * workouts, music, recipes, collections, latest workouts and the sales page.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum

interface SandwichPagesContract {
    /**
     * Presenter
     */
    interface Presenter {
        fun attach(
            view: View,
            sandwichPageType: SandwichPage,
            filterId: Long
        )
        fun detach()
        /**
         * The filter arrives as a string; the filter loader passes its numeric filterId converted
         * with toString.
         */
        fun fetchSandwichPageContent(filter: String)
        fun resolveScreenName(sandwichPageId: Long): String
        val tracingName: TracingOfTimeNamingEnum
        fun startTracing(traceName: String?)
        fun stopTracing(tracingName: String)
    }

    /**
     * Views
     */
    interface View {
        fun showFilters(items: List<FiltersResponseApiModel.Filter>, preSelectedFilterId: Long)
        fun goToWorkoutDetail(id: Long)
        fun goToSalesPage()
        fun goToMusic(id: Long, parentSandwichPage: SandwichPage)
        fun goToLatestWorkouts()
        fun goToCollectionDetails(item: CollectionUIModel)
        fun showContent(todaySections: List<SandwichPageSections>)
        fun goToRecipeDetail(id: Long, favorite: Boolean)
        fun sendLandingEvent(id: Long?, filterId: Long)
        fun showErrorMessage()
    }
}
