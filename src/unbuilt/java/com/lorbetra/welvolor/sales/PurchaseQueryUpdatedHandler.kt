package com.lorbetra.welvolor.sales

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.iap.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Counterpart of PurchaseUpdatedHandler for a purchase found by a query: it recreates that
 * subscription rather than creating a new one.
 */
internal class PurchaseQueryUpdatedHandler(
    private val product: Product,
    private val purchase: Purchase,
    private val presenter: SalesDialogPresenter,
) {
    suspend fun run() {
        // Only the progress bar and dialog close updates are run on the main thread.
        withContext(Dispatchers.Main) {
            presenter.view?.showProgressbar()
        }

        val loginStatus = presenter.loadUserLoginStatusUseCase.load()
        val user = presenter.getBuyingUser(loginStatus)
        if (user != null) {
            presenter.recreateFoundSubscription(
                purchase,
                product,
                user,
            )
        } else {
            // No user info available: close the sales dialog.
            Timber.d("Cannot fetch user info")
            withContext(Dispatchers.Main) {
                presenter.view?.onCloseButtonClicked()
            }
        }
    }
}
