package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

// The presenter's event bus is private, so it is passed in by the presenter
internal suspend fun SandwichPagePresenter.observeBusEvents(eventBus: ReceiveChannel<LibraryBusEvent>) {
    // Suspends until the channel closes; consumeEach then cancels the channel.
    return  eventBus.consumeEach { event ->
        withContext(Dispatchers.Main) {
            // Events are handled one at a time on the main dispatcher.
            handleBusEvent(event)
        }

    }
}
