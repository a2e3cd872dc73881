/*
 * Publishes challenge events on a conflated broadcast channel and gives each caller of subscribe a
 * new receive channel opened from it. Because the channel is conflated, a subscriber that joins
 * late sees the most recent event first and then later ones.
 */
package com.lorbetra.welvolor.ui.challengedetail.bus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChallengeUpdatesBusImpl implements ChallengeUpdatesBus {
  private final ConflatedBroadcastChannel<ChallengeBusEvent> bus;

  public ChallengeUpdatesBusImpl() {
    this.bus = new ConflatedBroadcastChannel<ChallengeBusEvent>();
  }

  public final ConflatedBroadcastChannel<ChallengeBusEvent> getBus() {
    return this.bus;
  }

  @Override
  public Object send(ChallengeBusEvent challengeProgressEvent, Continuation<? super Unit> continuation) {
    Object result = this.bus.send(challengeProgressEvent, continuation);
    // A suspended marker is passed back unchanged so the calling coroutine suspends; any other
    // outcome is reported as Unit, meaning the send has completed.
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }

  @Override
  public ReceiveChannel<ChallengeBusEvent> subscribe() {
    return this.bus.openSubscription();
  }
}
