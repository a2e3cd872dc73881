/*
 * Suspends the caller until the repository's sendAction resumes the continuation handed to it, or
 * returns at once if it completes without suspending.
 */
package com.lorbetra.welvolor.core.appactions.domain

import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SendAppActionUseCase @Inject constructor(private val repository: AppActionsRepository) {

    suspend operator fun invoke(action: AppActions) {
        suspendCoroutineUninterceptedOrReturn<Unit> { repository.sendAction(action, it) }
    }
}
