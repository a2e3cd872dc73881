/*
 * Loads the sandwich page's filters by delegating to the presenter.
 */
package com.lorbetra.welvolor.sandwichpages.ui

private suspend fun SandwichPagePresenter.loadFiltersOnAttach() {
    loadFiltersForSandwichPage()
}
