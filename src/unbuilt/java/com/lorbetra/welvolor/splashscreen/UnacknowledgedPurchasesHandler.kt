/*
 * Handles the queried purchase list at splash startup. Each unacknowledged purchase is
 * acknowledged and then registered in its own coroutine, through the logged-in or guest path
 * chosen by the login status. A successful registration opens the presenter's pay wall, and a
 * failure is logged.
 */
package com.lorbetra.welvolor.splashscreen

import android.content.Context
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.iap.PurchaseCreationRequest
import com.lorbetra.welvolor.loginstatus.LoginStatus
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class UnacknowledgedPurchasesHandler(
    private val continuation: CancellableContinuation<Unit>,
    private val presenter: SplashScreenPresenter,
    private val context: Context,
    private val userLoginStatus: LoginStatus
) :
    (List<Purchase>) -> Unit {
    override fun invoke(allPurchases: List<Purchase>) {
        // Already acknowledged purchases are skipped, so an empty or fully acknowledged list only
        // resumes the continuation.
        allPurchases.filter { !it.isAcknowledged }.forEach { purchase ->

            val sku = purchase.sku
            val token = purchase.purchaseToken
            val oderId = purchase.orderId
            // Only the SKU, token and order ID come from the purchase; trigger, pop-up, price and
            // currency are fixed, and the country comes from the default locale.
            val purchaseCreationRequest = PurchaseCreationRequest(
                triggerId = "long_sales_page",
                popUpId = "popup",
                productId = sku,
                receipt = token,
                receiptPkg = "",
                orderId = oderId,
                price = 0,
                currency = "",
                countryIso = Locale.getDefault().country
            )
            // Within each coroutine, acknowledgement runs before registration, and the handler
            // waits for neither.
            GlobalScope.launch {
                with(presenter) {
                    billingRepository.acknowledgePurchase(token)

                    // Register the purchase for the current kind of user; logged-out users can't register
                    val purchaseResponse = when (val loginStatus = this@UnacknowledgedPurchasesHandler.userLoginStatus) {
                        is LoginStatus.LoggedInUser -> billingRepository.registerPurchase(
                            loginStatus.user.id,
                            purchaseCreationRequest
                        )
                        is LoginStatus.GuestUser -> billingRepository.registerGuestPurchase(purchaseCreationRequest)
                        else -> Failure(RuntimeException("User is logged out"))
                    }

                    // Only Success opens the pay wall; a logged-out user always gets Failure.
                    if (purchaseResponse is Success) {
                        payWall.isOpen = true
                    }

                    if (purchaseResponse is Failure) {
                        purchaseResponse.error?.let { exception ->
                            Timber.e(exception)
                        }
                    }
                }
            }
        }

        // Resumes right after launching, so the splash flow continues before acknowledgement or
        // registration finishes.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
