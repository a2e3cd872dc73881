/*
 * Marks the new-today banner as shown in a coroutine on the presenter's scope, then hides the
 * banner on the main thread.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NewTodayBannerAction(private val presenter: GoodlifeExplorePresenter): () -> Unit  {
    override fun invoke() {
        presenter.scope.launch {
            presenter.newTodayBannerUserCase.setAsShowed()
            // View calls must run on the main thread.
            withContext(Dispatchers.Main) {
                presenter.view.hideBanner()
            }
        }
    }
}
