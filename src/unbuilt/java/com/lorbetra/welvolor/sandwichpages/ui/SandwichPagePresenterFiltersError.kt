/*
 * Lets a SandwichPagePresenter tell its view to show the error message.
 */
package com.lorbetra.welvolor.sandwichpages.ui

fun SandwichPagePresenter.showFiltersErrorMessage() {
  view.showErrorMessage()
}
