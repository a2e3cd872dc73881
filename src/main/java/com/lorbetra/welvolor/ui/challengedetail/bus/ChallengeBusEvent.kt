/*
 * Sealed event type whose one case carries a challenge id and day number for a progress change.
 */
package com.lorbetra.welvolor.ui.challengedetail.bus

sealed class ChallengeBusEvent {
    data class ChallengeProgressChanged(val challengeId: Long, val day:Int ): ChallengeBusEvent() {
        /**
         * Gives the same text as the generated data class toString, for example
         * "ChallengeProgressChanged(challengeId=3, day=5)".
         */
        override fun toString(): String {
            return "ChallengeProgressChanged(challengeId=${challengeId}, day=${day})"
        }

    }
}
