/*
 * Fills the tracingOfTimeTracker field of an already built SalesFragmentV1 through Dagger's
 * MembersInjector contract. The provider is kept from construction and queried in injectMembers.
 * The static injectTracingOfTimeTracker sets the field directly when a tracker is already at hand.
 */
package com.lorbetra.welvolor.sales.may20test;

import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesFragmentV1_MembersInjector implements MembersInjector<SalesFragmentV1> {
  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public SalesFragmentV1_MembersInjector(
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  public static MembersInjector<SalesFragmentV1> create(
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new SalesFragmentV1_MembersInjector(tracingOfTimeTrackerProvider);
  }

  @Override
  public void injectMembers(SalesFragmentV1 instance) {
    // A new get() runs on every injection, so whether fragments share one tracker depends on the
    // provider passed in.
    injectTracingOfTimeTracker(instance, tracingOfTimeTrackerProvider.get());
  }

  public static void injectTracingOfTimeTracker(SalesFragmentV1 instance,
      TracingOfTimeTracker tracingOfTimeTracker) {
    instance.tracingOfTimeTracker = tracingOfTimeTracker;
  }
}
