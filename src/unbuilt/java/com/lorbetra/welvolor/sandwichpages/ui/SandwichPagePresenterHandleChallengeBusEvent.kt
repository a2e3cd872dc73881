/*
 * Dispatches a challenge bus event to the presenter; progress changes, the only case matched here,
 * go to handleChallengeProgressChange.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.challengedetail.bus.ChallengeBusEvent

internal fun SandwichPagePresenter.handleChallengeBusEvent(event: ChallengeBusEvent) {
    when (event) {
        is ChallengeBusEvent.ChallengeProgressChanged -> {
            handleChallengeProgressChange(event)
        }
    }
}
