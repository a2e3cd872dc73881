/*
 * Pairs the explore screen and its presenter: View forwards tile clicks to Presenter, which
 * replies through View with visibility changes and page navigation.
 */
package com.lorbetra.welvolor.newExplore

interface ExploreContract {
    interface Presenter {
        fun attach(view: View)
        fun meditationClicked()
        fun musicForFocusClicked()
        fun exerciseClicked()
        fun sleepClicked()
        fun nutritionClicked()
        fun detach()
    }

    interface View {
        fun updateMeditationButtonVisibility(isVisible: Boolean)
        fun updateSearchBarVisibility(isVisible: Boolean)
        fun goToSandwichPage(sandwichPageId: Long)
    }
}
