/*
 * Commands the home screen reacts to: open one of three tabs, show the profile tooltip, or offer a
 * given subscription product annually.
 */
package com.lorbetra.welvolor.ui.root.home

import com.lorbetra.welvolor.iap.entity.SubscriptionProduct

sealed class HomeUiEvent {
    object OpenTodayTab : HomeUiEvent()
    object OpenExploreTab : HomeUiEvent()
    object OpenProfileTab : HomeUiEvent()
    data class ShowAnnualOffer(
        val subscriptionProduct: SubscriptionProduct,
    ) : HomeUiEvent()
    object ShowNewProfileToolTip : HomeUiEvent()
}
