/*
 * Bus contract: subscribe hands back a channel of events, and send suspends while publishing one.
 */
package com.lorbetra.welvolor.challengedetail.bus

import kotlinx.coroutines.channels.ReceiveChannel

interface ChallengeUpdatesBus {
    fun subscribe(): ReceiveChannel<ChallengeBusEvent>
    suspend fun send(update: ChallengeBusEvent)
}
