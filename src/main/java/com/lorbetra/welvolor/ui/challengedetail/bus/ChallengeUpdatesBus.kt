package com.lorbetra.welvolor.ui.challengedetail.bus

import kotlinx.coroutines.channels.ReceiveChannel

// The Kotlin form of ChallengeUpdatesBus.java (kept in src/unbuilt): Kotlin callers suspend on send.
interface ChallengeUpdatesBus {
    suspend fun send(challengeProgressEvent: ChallengeBusEvent)

    fun subscribe(): ReceiveChannel<ChallengeBusEvent>
}
