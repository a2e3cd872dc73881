/*
 * Serves the deep-link screens. On attach it builds the billing client, registering callbacks for
 * setup, purchase updates and failure, and loads the signed-in user for the view. startPurchase
 * goes ahead only after setup succeeded: it records the pending item, shows the overlay, then
 * fetches the subscription catalogue and opens the store flow. When the store reports purchases,
 * the newest one is registered with the backend, together with the pending item's details, and the
 * user is loaded again. Any failure clears the pending item and shows a retry message. Detaching
 * clears the Rx subscriptions, cancels the scope and disposes the billing repository.
 */
package com.lorbetra.welvolor.ui.deeplink

import com.android.billingclient.api.Purchase as BillingPurchase
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.PurchaseCreationRequest
import com.lorbetra.welvolor.model.iap.Purchase
import com.lorbetra.welvolor.rx.repository.SuperRepository
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.ui.BasePresenter
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.workout.WorkoutState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Presenter of the deep-link screens. It shows the signed-in user, sells a popup's subscription
 * through the billing repository as the sales page does (registered with the backend, then the user
 * is loaded again), and takes a closed workout link to the dashboard.
 */
class DeepLinkPresenter(
    superRepository: SuperRepository,
    remoteConfig: FirebaseRemoteConfig,
    tokenProvider: TokenProvider,
    private val billingRepository: BillingRepository,
    private val userManager: UserManager
) : BasePresenter<BaseDeepLinkActivity>(superRepository, remoteConfig, tokenProvider) {

    /**
     * Replaced at each attach, because the one cancelled on detach cannot launch new coroutines.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val disposables = CompositeDisposable()
    /**
     * Set only by the setup callback; until it reports Success, startPurchase fails at once.
     */
    private var billingReady = false
    /**
     * The item being bought; non-null means a purchase is under way.
     */
    private var pendingPurchase: Purchase? = null

    override fun getLogTag(): String = "DeepLinkPresenter"

    override fun onViewAttached() {
        super.onViewAttached()
        val view = view ?: return
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Only the setup, purchases-updated and failure callbacks act; the other two do nothing.
        billingRepository.build(
            view,
            { billingReady = it == BillingSystemSetupResult.Success },
            { },
            { purchases -> onPurchasesUpdated(purchases) },
            { },
            { failPurchase() }
        )
        loadUser { user -> this.view?.showUser(user) }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        disposables.clear()
        scope.cancel()
        billingRepository.dispose()
    }

    fun isPurchasePending(): Boolean = pendingPurchase != null

    /**
     * Opens the store's purchase flow for the item once the store's products are known; without a
     * ready billing client the view hears of the failure at once.
     */
    fun startPurchase(purchase: Purchase) {
        val view = view ?: return
        if (!billingReady) {
            view.onPurchaseFailed(R.string.error_please_try_again)
            return
        }
        pendingPurchase = purchase
        view.showPurchaseOverlay()
        scope.launch { // the flow opens only for a product that the store's catalogue was asked for, as on the sales page
            billingRepository.fetchAllSubscriptions()
            // An item without a type is bought as "subs".
            billingRepository.purchaseFlow(purchase.sku, purchase.type ?: "subs")
        }
    }

    fun onCloseClicked(workoutState: WorkoutState) {
        view?.navigateToDashboard(R.id.tab_page_today)
    }

    private fun onPurchasesUpdated(purchases: List<BillingPurchase>) {
        // Updates that arrive with no pending item are ignored, e.g. after a failure has already
        // cleared it.
        val item = pendingPurchase ?: return
        // The newest purchase wins, e.g. purchase times 1000 and 2000 pick the one at 2000; an
        // empty list gives null.
        val bought = purchases.maxByOrNull { it.purchaseTime }
        val userId = userManager.getUser()?.id
        // No purchase or no signed-in user ends the flow as a failure.
        if (bought == null || userId == null) {
            failPurchase()
            return
        }
        // Missing item fields fall back to "popup" for screen and origin, "subs" for the type and
        // empty strings for the currency; a missing order id becomes an empty string.
        val request = PurchaseCreationRequest(
            item.purchaseScreen ?: "popup",
            item.purchaseOrigin ?: "popup",
            bought.products.first(),
            bought.purchaseToken,
            item.type ?: "subs",
            bought.orderId ?: "",
            item.priceAmountMicros,
            item.currencyCode ?: "",
            regionCode = Locale.getDefault().country
        )
        scope.launch {
            if (billingRepository.registerPurchase(userId, request) is Success) {
                // The pending item is cleared only after the backend accepts the purchase.
                pendingPurchase = null
                loadUser { user -> this@DeepLinkPresenter.view?.onUserLoaded(user) }
            } else {
                failPurchase()
            }
        }
    }

    private fun failPurchase() {
        pendingPurchase = null
        view?.onPurchaseFailed(R.string.error_please_try_again)
    }

    private fun loadUser(onLoaded: (com.lorbetra.welvolor.user.User) -> Unit) {
        // Without a signed-in user nothing loads and onLoaded is never called.
        val userId = userManager.getUser()?.id ?: return
        disposables.add(
            superRepository.userRepository.showUser(userId)
                .take(1)
                .subscribe({ onLoaded(it) }, { genericErrorHandler(it) })
        )
    }
}
