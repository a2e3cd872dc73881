/*
 * Events sent on the challenge bus; one reports a challenge's progress reaching a given day.
 */
package com.lorbetra.welvolor.challengedetail.bus

sealed class ChallengeBusEvent {
    data class ChallengeProgressChanged(val challengeId: Long, val day: Int) : ChallengeBusEvent()
}
