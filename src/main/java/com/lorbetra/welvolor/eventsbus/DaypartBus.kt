package com.lorbetra.welvolor.eventsbus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

object DaypartBus {
    // App-wide event bus for daypart events.
    private val bus: BroadcastChannel<DaypartBusEvent> = BroadcastChannel(Channel.BUFFERED)

    fun getBus(): BroadcastChannel<DaypartBusEvent> {
        return bus
    }

    // Sends the event asynchronously on the global scope.
    fun send(event: DaypartBusEvent) {
        // Each call launches its own coroutine, so the order between separate send calls is not
        // guaranteed.
        GlobalScope.launch {
            bus.send(event)
        }
    }

    // Opens a new subscription to the bus.
    fun subscribe(): ReceiveChannel<DaypartBusEvent> {
        // A subscriber receives only events sent after it subscribes.
        return bus.openSubscription()
    }
}
