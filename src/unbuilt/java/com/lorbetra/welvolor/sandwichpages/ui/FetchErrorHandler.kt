/*
 * Reports a failed fetch by having the presenter's view show its error message.
 */
package com.lorbetra.welvolor.sandwichpages.ui

class FetchErrorHandler(private val presenter: SandwichPagePresenter) {

    operator fun invoke() {
        presenter.view.showErrorMessage()
    }
}
