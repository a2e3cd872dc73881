/*
 * Creates RecommendedForYouVmFactory objects for Dagger from five providers, one for each
 * constructor argument. get pulls one value from each provider and passes them to the static
 * newInstance, which calls the injected constructor directly. create builds this factory from the
 * providers. Each get returns a new RecommendedForYouVmFactory, so a feeling type set on one
 * object is held only by that object.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.GetRecommendedUseCase;

import javax.inject.Provider;

public final class RecommendedForYouVmFactory_Factory implements Factory<RecommendedForYouVmFactory> {
  private final Provider<GetRecommendedUseCase> getRecommendedUseCaseProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Despite its name, this field is the Provider wrapper, not a ResourceProvider, and get() is
   * called on it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public RecommendedForYouVmFactory_Factory(
      Provider<GetRecommendedUseCase> getRecommendedUseCaseProvider,
      Provider<PayWall> payWallProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<SendEvent> sendEventProvider, Provider<ResourceProvider> resourceProvider) {
    this.getRecommendedUseCaseProvider = getRecommendedUseCaseProvider;
    this.payWallProvider = payWallProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.sendEventProvider = sendEventProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RecommendedForYouVmFactory get() {
    // The arguments follow the constructor's order: use case, paywall, tracker, event sender,
    // resource provider. Every call asks all five providers again.
    return newInstance(getRecommendedUseCaseProvider.get(), payWallProvider.get(), tracingOfTimeTrackerProvider.get(), sendEventProvider.get(), resourceProvider.get());
  }

  public static RecommendedForYouVmFactory_Factory create(
      Provider<GetRecommendedUseCase> getRecommendedUseCaseProvider,
      Provider<PayWall> payWallProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<SendEvent> sendEventProvider, Provider<ResourceProvider> resourceProvider) {
    return new RecommendedForYouVmFactory_Factory(getRecommendedUseCaseProvider, payWallProvider, tracingOfTimeTrackerProvider, sendEventProvider, resourceProvider);
  }

  public static RecommendedForYouVmFactory newInstance(GetRecommendedUseCase getRecommendedUseCase,
      PayWall payWall, TracingOfTimeTracker tracingOfTimeTracker, SendEvent sendEvent,
      ResourceProvider resourceProvider) {
    return new RecommendedForYouVmFactory(getRecommendedUseCase, payWall, tracingOfTimeTracker, sendEvent, resourceProvider);
  }
}
