/*
 * Adapts TracingOfTimeModule's provide method to Dagger's Factory interface. get pulls a SendEvent
 * from the stored Provider and calls the module through the static helper, which rejects a null
 * result. This factory keeps nothing between calls, so each get on it makes a new tracker.
 */
package com.lorbetra.welvolor.tracingoftime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorbetra.welvolor.analytics.SendEvent;

import javax.inject.Provider;

public final class TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory implements Factory<TracingOfTimeTracker> {
  private final TracingOfTimeModule module;

  private final Provider<SendEvent> sendEventProvider;

  public TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory(TracingOfTimeModule module,
      Provider<SendEvent> sendEventProvider) {
    this.module = module;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public TracingOfTimeTracker get() {
    return provideTracingOfTimeTracker(module, sendEventProvider.get());
  }

  public static TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory create(
      TracingOfTimeModule module, Provider<SendEvent> sendEventProvider) {
    return new TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory(module, sendEventProvider);
  }

  public static TracingOfTimeTracker provideTracingOfTimeTracker(TracingOfTimeModule instance,
      SendEvent sendEvent) {
    TracingOfTimeTracker tracker = instance.provideTracingOfTimeTracker(sendEvent);
    // Throws if the module method returned null, so get never hands out a null tracker.
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
