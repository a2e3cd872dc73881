/*
 * Fetches subscriptions on the calling dispatcher, stores them on the presenter as both
 * subscriptions and skuDetails, and switches to the main dispatcher for view updates. An empty
 * list shows a purchase error, and any thrown error hides progress, logs and goes home.
 */
package com.lorbetra.welvolor.sales

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Loads the subscriptions and shows them, an error message, or goes home on failure.
 */
internal class OnBillingAvailable(
        private val presenter: SalesDialogPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.subscriptions = presenter.loadSubscriptions()
            // An empty list leaves progress shown and skuDetails unchanged.
            if (presenter.subscriptions.isNotEmpty()) {
                presenter.skuDetails = presenter.subscriptions
                withContext(Dispatchers.Main) {
                    presenter.view?.hideProgress()
                    presenter.view?.setupProducts(presenter.subscriptions)
                }
            } else {
                withContext(Dispatchers.Main) {
                    presenter.view?.showPurchaseErrorMessage()
                }
            }
        } catch (e : Throwable) {
            withContext(Dispatchers.Main) {
                presenter.view?.hideProgress()
                Timber.e(e.localizedMessage)
                presenter.view?.goHome()
            }
        }
        // Reached on the filled, empty and caught-error paths alike.
        presenter.stopLoadingTrace()
    }
}
