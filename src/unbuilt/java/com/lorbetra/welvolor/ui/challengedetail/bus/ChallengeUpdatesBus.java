/*
 * Contract for sending challenge events with a suspending send and for opening a receive channel
 * that delivers them.
 */
package com.lorbetra.welvolor.ui.challengedetail.bus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface ChallengeUpdatesBus {
  Object send(ChallengeBusEvent challengeProgressEvent, Continuation<? super Unit> continuation);

  ReceiveChannel<ChallengeBusEvent> subscribe();
}
