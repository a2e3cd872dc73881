/*
 * Persists a tab navigation deep link action through the injected repository, off the caller's
 * thread.
 */
package com.lorbetra.welvolor.deeplinks.domain

import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import javax.inject.Inject

class StoreTabNavigationDeepLinkActionUseCase @Inject constructor(private val repository: TabNavigationDeepLinksRepository) {
    /**
     * Runs on IO and hands the repository this coroutine's continuation, suspending until it
     * resumes or returns a result.
     */
    suspend operator fun invoke(actions: TabNavigationDeepLinkActions) = withContext(
        Dispatchers.IO
    ) { suspendCoroutineUninterceptedOrReturn<Unit> { repository.storeDeepLinkAction(actions, it) } }
}
