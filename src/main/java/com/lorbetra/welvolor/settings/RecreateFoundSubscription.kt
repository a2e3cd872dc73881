/*
 * Restores a store purchase on the backend by sending its purchase token, and on success reads the
 * returned JSON as a user and token pair. That pair is stored locally and saved as the new
 * signed-in, non-guest user, purchase events are sent, and the view is told the subscription is
 * back. A failure that carries an error sends a failed-purchase event and shows that error. Each
 * view call switches to the main dispatcher, and progress is hidden after either branch.
 */
package com.lorbetra.welvolor.settings

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.user.net.responses.UserWithTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecreateFoundSubscription(
	private val presenter: MdSettingsPresenter,
	private val purchase: Purchase,
	private val product: Product
) {
	suspend fun run() {
		when (val result = presenter.billingRepository.restorePurchase(purchase.purchaseToken)) {
			is Success -> {
				// result.data holds the JSON body, which Gson maps onto UserWithTokenResponse.
				val userWithTokenResponse = presenter.gson.fromJson(result.data, UserWithTokenResponse::class.java)
				val (user, token) = userWithTokenResponse.user to userWithTokenResponse.token
				if (user.currentSubscription == null && user.currentSubscription?.canceled == true) {
					withContext(Dispatchers.Main) {
						presenter.view.onUserHasNoSubsToRestore()
					}
				} else {
					user.let {
						presenter.userManager.updateLocalUserAndToken(user, token)
					}
					// Id, abToken and language come from the server's user, and isGuest is forced
					// to false.
					presenter.changeUserUseCase.saveNewUser(
						id = user.id,
						abToken = user.abToken,
						token = token,
						isGuest = false,
						language = user.language
					)

					// process events
					presenter.sendSuccessfulPurchaseEvents(product, purchase)

					withContext(Dispatchers.Main) {
						// all good and user set, now just show alert
						presenter.view.onUserRestoredSubscription()
					}
				}

			}
			is Failure -> {
				val error = result.error
				// A Failure without an error skips events and messages here, so only the final
				// hideProgress runs.
				if (error != null) {
					// some errors need displaying so user can take action. e.g. no internet
					presenter.sendFailedPurchaseEvents(
						product,
						error.localizedMessage ?: "Something get wrong"
					)
					withContext(Dispatchers.Main) {
						presenter.showRecreateError(error)
					}
				}
			}
		}

		// This sits outside the when, so the progress indicator is cleared for success, failure
		// and a null error alike.
		withContext(Dispatchers.Main) {
			presenter.hideProgress()
		}
	}
}
