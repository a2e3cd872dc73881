/*
 * Acts only on challenge progress changes from the challenge bus, which go to the presenter's
 * progress handler; every other event is ignored.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeBusEvent

private suspend fun SandwichPagePresenter.handleChallengeEventOnAttach(event: ChallengeBusEvent) {
    when (event) {
        is ChallengeBusEvent.ChallengeProgressChanged -> handleChallengeProgressChange(event)
        else -> return
    }
}
