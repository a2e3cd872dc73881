/*
 * On a content load error, it hides the view's progress bar and then shows an error message.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

internal class LoadContentErrorAction(private val presenter: GoodlifeExplorePresenter) {
    fun invoke() {
        presenter.view.hideProgressbar()
        presenter.view.showErrorMessage()
    }
}
