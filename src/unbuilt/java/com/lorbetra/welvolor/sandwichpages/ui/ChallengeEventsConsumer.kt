/*
 * Drains challenge bus events from a channel and runs handleChallengeEvent for each one on the
 * main dispatcher.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.challengedetail.bus.ChallengeBusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.consumeChallengeEvents(
    channel: ReceiveChannel<ChallengeBusEvent>,
) {
    // Events are handled one at a time, in arrival order; consumeEach cancels the channel once the
    // loop ends or throws.
    channel.consumeEach { event ->
        withContext(Dispatchers.Main) {
            handleChallengeEvent(event)
        }
    }
}
