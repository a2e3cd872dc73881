/*
 * Sends an app action through SendAppActionUseCase and reads it back through
 * ObserveAppActionsFlowUseCase. Both use cases are built on one repository over one
 * AppActionsStorageImpl, so the storage's flow is the only link between sender and observer.
 */
package com.lorbetra.welvolor.core.appactions

import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl
import com.lorbetra.welvolor.core.appactions.data.AppActionsStorageImpl
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class AppActionsFlowTest {

    @Test
    fun sentActionReachesTheObserverThroughOneStorage() = runBlocking {
        val storage = AppActionsStorageImpl()
        val repository = AppActionsRepositoryImpl(storage)
        // runBlocking runs on one thread, so the async body only starts once the test coroutine
        // suspends.
        val received = async { ObserveAppActionsFlowUseCase(repository).invoke().first() }
        // Yields until the collector has subscribed, since a value emitted earlier could be lost
        // to a shared flow that has no subscriber.
        while ((storage.appActionsFlow as MutableSharedFlow<*>).subscriptionCount.value == 0) yield()

        SendAppActionUseCase(repository)(AppActions.UpdateGoalSteps(8000))

        // first() completes on the first value, so await returns the sent action, compared by
        // equality.
        assertEquals(AppActions.UpdateGoalSteps(8000), received.await())
    }
}
