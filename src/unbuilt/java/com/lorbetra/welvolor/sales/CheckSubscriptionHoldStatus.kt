package com.lorbetra.welvolor.sales

import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.user.apiclient.LatestSubscription
import com.lorbetra.welvolor.user.apiclient.toDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks if the user's subscription is on hold and notifies the view.
 */
internal class CheckSubscriptionHoldStatus(
    private val presenter: SalesDialogPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Falls back to loading the user when the cached one is not available
        val onHoldSubscription: LatestSubscription? = try {
            presenter.userRepository.getUser().onHoldSubscription
        } catch (e: Exception) {
            // Any exception from getUser triggers loadUser. If that yields no data, the
            // subscription is null and no on-hold notice is shown.
            presenter.userRepository.loadUser().dataOrNull()?.toDomainModel()?.onHoldSubscription
        }
        val isOnHold = onHoldSubscription?.isOnHold ?: false
        val productId = onHoldSubscription?.productId ?: ""
        if (isOnHold) {
            // View calls run on the main dispatcher; a null view means nothing is shown.
            withContext(Dispatchers.Main) {
                presenter.view?.notifyAccountOnHold(productId)
            }
        }
    }
}
