/*
 * Drains the presenter's event bus and passes each event to handleBusEvent on the main thread,
 * suspending until the channel closes or fails.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

internal suspend fun collectBusEvents(presenter: GoodlifeExplorePresenter) {
    presenter.eventBus.consumeEach { e ->
        withContext(Dispatchers.Main) {
            presenter.handleBusEvent(e)
        }
    }
}
