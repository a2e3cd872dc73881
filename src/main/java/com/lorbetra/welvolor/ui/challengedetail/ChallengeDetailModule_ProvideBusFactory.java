/*
 * Adapts ChallengeDetailModule.provideBus to a Factory. Each get() calls the module method again
 * and keeps no instance of its own. A null result from the module is rejected with a
 * NullPointerException before it can reach a consumer.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeDetailModule_ProvideBusFactory implements Factory<ChallengeUpdatesBus> {
  private final ChallengeDetailModule module;

  public ChallengeDetailModule_ProvideBusFactory(ChallengeDetailModule module) {
    this.module = module;
  }

  @Override
  public ChallengeUpdatesBus get() {
    return provideBus(module);
  }

  public static ChallengeDetailModule_ProvideBusFactory create(ChallengeDetailModule module) {
    return new ChallengeDetailModule_ProvideBusFactory(module);
  }

  public static ChallengeUpdatesBus provideBus(ChallengeDetailModule instance) {
    ChallengeUpdatesBus bus = instance.provideBus();
    Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }
}
