/*
 * Backs the bus with one conflated broadcast channel: each subscription gets its own channel,
 * starting from the latest event, and a slow reader sees only the newest unread one.
 */
package com.lorbetra.welvolor.challengedetail.bus

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

class ChallengeUpdatesBusImpl(): ChallengeUpdatesBus {
    val bus = ConflatedBroadcastChannel<ChallengeBusEvent>()
    override fun subscribe(): ReceiveChannel<ChallengeBusEvent> = bus.openSubscription()
    override suspend fun send(update: ChallengeBusEvent) =  bus.send(update)

}
