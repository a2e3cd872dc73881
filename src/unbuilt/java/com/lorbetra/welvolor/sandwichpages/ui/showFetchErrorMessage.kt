/*
 * Shows the view's error message; it takes no arguments, so no error detail reaches the view.
 */
package com.lorbetra.welvolor.sandwichpages.ui

private suspend fun SandwichPagePresenter.showFetchErrorMessage() {
    view.showErrorMessage()
}
