/*
 * Supplies a TracingOfTimeTracker by wrapping the given SendEvent in a new
 * TracingOfTimeTrackerImpl, scoped by @Singleton.
 */
package com.lorbetra.welvolor.tracingoftime;

import com.lorbetra.welvolor.analytics.SendEvent;

import javax.inject.Singleton;

public final class TracingOfTimeModule {
  @Singleton
  public final TracingOfTimeTracker provideTracingOfTimeTracker(final SendEvent sendEvent) {
    return new TracingOfTimeTrackerImpl(sendEvent);
  }
}
