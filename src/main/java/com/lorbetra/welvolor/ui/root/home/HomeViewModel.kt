/*
 * Runs the home screen's three bottom tabs. It turns tab deep-link actions into one-shot UI
 * events, reports tab switches to analytics, and can show an annual-offer dialog after billing
 * checks. All events reach the view through one LiveData of OneTimeEvent wrappers. On creation it
 * starts collecting deep links and checks the profile tooltip. Billing waits until the view calls
 * initBilling, then runs setup, subscription fetch, purchase query, the offer check and finally a
 * delayed offer event.
 */
package com.lorbetra.welvolor.ui.root.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck
import com.lorbetra.welvolor.ui.root.home.adapter.HomePagerAdapter
import com.lorbetra.welvolor.ui.root.home.domain.CheckShowAnnualOfferUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val newProfileToolTipCheck: NewProfileToolTipCheck,
    private val observeTabNavigationDeepLinksFlowUseCase: ObserveTabNavigationDeepLinksFlowUseCase,
    private val checkShowAnnualOfferUseCase: CheckShowAnnualOfferUseCase,
    private val billingRepository: BillingRepository,
    private val sendEvent: SendEvent
) : ViewModel() {

    /**
     * Holds the tab shown before the latest change and starts at TODAY, so the first switch is
     * reported as leaving todayTab.
     */
    private var currentScreen = HomePagerAdapter.PAGES.TODAY
    private val _uiEvent = MutableLiveData<OneTimeEvent<HomeUiEvent>>()
    /**
     * Read-only view of the event stream; wrapping each event in OneTimeEvent lets the view act on
     * it once even if it observes again.
     */
    internal val uiEvent: LiveData<OneTimeEvent<HomeUiEvent>> = _uiEvent


    /**
     * Both steps run during construction, and the tooltip check uses setValue, so the ViewModel
     * has to be created on the main thread.
     */
    init {
        observeDeepLinksActions()
        checkToShowProfileToolTip()
    }

    private fun observeDeepLinksActions() {
        // Collection is bound to viewModelScope, so it ends when the ViewModel is cleared.
        observeTabNavigationDeepLinksFlowUseCase
            .invoke()
            .onEach(::onDeepLinkAction)
            .launchIn(viewModelScope)
    }

    private fun checkPurchase(purchaseList: List<Purchase>) {
        viewModelScope.launch {
            // getOrNull turns a failed result into null, so a failure and a "no offer" result both
            // end without a dialog.
            val product = checkShowAnnualOfferUseCase(purchaseList).getOrNull()
            product?.let(::openAnnualOfferDialog)
        }
    }

    private fun checkToShowProfileToolTip() {
        if (newProfileToolTipCheck.userShouldSeeToolTip()) {
            showNewProfileToolTip()
        }
    }

    /**
     * Gives the screen name used in analytics; for example, EXPLORE maps to "exploreTab".
     */
    private fun getCurrentScreenName(screen: HomePagerAdapter.PAGES): String {
        return when (screen) {
            HomePagerAdapter.PAGES.TODAY -> "todayTab"
            HomePagerAdapter.PAGES.EXPLORE -> "exploreTab"
            HomePagerAdapter.PAGES.PROFILE -> "profileTab"
        }
    }

    /**
     * Any action other than these three tab openings is ignored.
     */
    private fun onDeepLinkAction(action: TabNavigationDeepLinkActions) {
        if (action == TabNavigationDeepLinkActions.OpenTodayTab) {
            switchToTodayTab()
        } else if (action == TabNavigationDeepLinkActions.OpenExploreTab) {
            switchToExploreTab()
        } else if (action == TabNavigationDeepLinkActions.OpenProfileTab) {
            switchToProfileTab()
        }
    }

    private fun openAnnualOfferDialog(product: SubscriptionProduct) {
        // The billing repository is disposed as soon as a product to offer is found, before the
        // dialog is scheduled.
        billingRepository.dispose()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Waits three seconds before posting the event. postValue is needed because this
                // runs on the IO dispatcher, where setValue is not allowed. If the scope is
                // cancelled during the delay, the event is dropped.
                delay(3000)
                _uiEvent.postValue(OneTimeEvent(HomeUiEvent.ShowAnnualOffer(product)))
            }
        }
    }

    private fun queryPurchases(result: BillingSystemSetupResult) {
        // Any setup result other than Success stops here, so purchases are never queried or
        // checked.
        if (result != BillingSystemSetupResult.Success) return
        viewModelScope.launch {
            // Both calls run in one coroutine, so subscriptions are fetched before purchases are
            // queried.
            billingRepository.fetchAllSubscriptions()
            billingRepository.queryPurchases()
        }
    }

    private fun sendClickToExploreEvent(screen: HomePagerAdapter.PAGES) {
        // The "+" builds a new map that adds the bottom_bar context to the shared properties.
        val props = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = getCurrentScreenName(screen),
            elementName = "explore_button",
            clickType = "navigationClick"
        ) + ("context" to "bottom_bar")
        sendEvent.sendSnowplowEvent(props)
    }

    private fun sendClickToProfileEvent(screen: HomePagerAdapter.PAGES) {
        val props = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = getCurrentScreenName(screen),
            elementName = "profile_button",
            clickType = "navigationClick"
        ) + ("context" to "bottom_bar")
        sendEvent.sendSnowplowEvent(props)
    }

    private fun sendClickToTodayEvent(screen: HomePagerAdapter.PAGES) {
        val props = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = getCurrentScreenName(screen),
            elementName = "today_button",
            clickType = "navigationClick"
        ) + ("context" to "bottom_bar")
        sendEvent.sendSnowplowEvent(props)
    }


    private fun showNewProfileToolTip() {
        _uiEvent.setValue(OneTimeEvent(HomeUiEvent.ShowNewProfileToolTip))
    }

    private fun switchToExploreTab() {
        _uiEvent.setValue(OneTimeEvent(HomeUiEvent.OpenExploreTab))
    }

    private fun switchToProfileTab() {
        _uiEvent.setValue(OneTimeEvent(HomeUiEvent.OpenProfileTab))
    }

    private fun switchToTodayTab() {
        _uiEvent.setValue(OneTimeEvent(HomeUiEvent.OpenTodayTab))
    }


    /**
     * The view must call this to start billing. Purchase updates and query results both go to
     * checkPurchase, while consume and failure callbacks do nothing.
     */
    fun initBilling(activity: Context) {
        billingRepository.build(
            activity = activity,
            onBillingClientSetupFinished = this::queryPurchases,
            onConsumeFinished = {},
            onPurchaseFailed = {},
            onPurchasesUpdated = this::checkPurchase,
            onPurchasesQueryUpdated = this::checkPurchase
        )
    }


    /**
     * The element name identifies the destination tab and screenName the previous one. For
     * example, going from TODAY to PROFILE sends profile_button with todayTab, and currentScreen
     * then becomes PROFILE.
     */
    fun onBottomPageChanged(page: HomePagerAdapter.PAGES) {
        when (page) {
            HomePagerAdapter.PAGES.TODAY -> sendClickToTodayEvent(currentScreen)
            HomePagerAdapter.PAGES.EXPLORE -> sendClickToExploreEvent(currentScreen)
            HomePagerAdapter.PAGES.PROFILE -> sendClickToProfileEvent(currentScreen)
        }
        currentScreen = page
    }
}
