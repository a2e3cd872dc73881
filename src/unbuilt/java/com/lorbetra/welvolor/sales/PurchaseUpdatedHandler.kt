package com.lorbetra.welvolor.sales

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.iap.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/*
 * Handles an updated purchase: shows the progress bar, resolves the buying
 * user from the login status and creates a new subscription for it.
 */
internal class PurchaseUpdatedHandler(
    private val product: Product,
    private val presenter: SalesDialogPresenter,
    private val purchase: Purchase,
) {
    suspend fun run() {
        // View calls are switched to the main thread; the login lookup below stays on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            presenter.view?.showProgressbar()
        }

        val loginSAM = presenter.loadUserLoginStatusUseCase.load()
        val user = presenter.getBuyingUser(loginSAM)
        // A null buying user ends the flow without creating a subscription.
        if (user != null) {
            presenter.createNewSubscription(purchase, product, user)
        } else {
            // No user info available: close the sales dialog.
            Timber.d("Cannot fetch user info")
            withContext(Dispatchers.Main) {
                presenter.view?.onCloseButtonClicked()
            }
        }
    }
}
