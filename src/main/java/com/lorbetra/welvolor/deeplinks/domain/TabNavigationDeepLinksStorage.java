/*
 * Contract for the layer that owns the deep-link action flow. TabNavigationDeepLinksRepositoryImpl
 * reads this flow once and forwards each store call here.
 */
package com.lorbetra.welvolor.deeplinks.domain;

import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TabNavigationDeepLinksStorage {

    Flow<TabNavigationDeepLinkActions> getDeepLinksActionsFlow();

    Object storeDeepLinkAction(TabNavigationDeepLinkActions actions, Continuation<? super Unit> continuation);
}
