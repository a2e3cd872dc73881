/*
 * Domain contract for reading the deep-link action flow and storing an action. storeDeepLinkAction
 * is a suspend function in its JVM form, taking a Continuation and returning Object.
 */
package com.lorbetra.welvolor.deeplinks.domain;

import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TabNavigationDeepLinksRepository {

    Flow<TabNavigationDeepLinkActions> getDeepLinksActionsFlow();

    Object storeDeepLinkAction(TabNavigationDeepLinkActions actions, Continuation<? super Unit> continuation);
}
