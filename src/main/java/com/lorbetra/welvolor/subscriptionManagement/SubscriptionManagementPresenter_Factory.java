/*
 * Builds SubscriptionManagementPresenter objects from a UserManager, a SendEvent, a
 * ResourceProvider and a TracingOfTimeTracker. get pulls one value from each stored Provider and
 * passes them to newInstance, which calls the presenter's constructor with the arguments in that
 * order. get keeps nothing between calls, so each call queries all four providers again and
 * returns a new presenter.
 */
package com.lorbetra.welvolor.subscriptionManagement;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class SubscriptionManagementPresenter_Factory implements Factory<SubscriptionManagementPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Despite the name, this holds a Provider of ResourceProvider. get calls resourceProvider.get()
   * to obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public SubscriptionManagementPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<SendEvent> sendEventProvider, Provider<ResourceProvider> resourceProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.sendEventProvider = sendEventProvider;
    this.resourceProvider = resourceProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public SubscriptionManagementPresenter get() {
    return newInstance(userManagerProvider.get(), sendEventProvider.get(), resourceProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  public static SubscriptionManagementPresenter_Factory create(
      Provider<UserManager> userManagerProvider, Provider<SendEvent> sendEventProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new SubscriptionManagementPresenter_Factory(userManagerProvider, sendEventProvider, resourceProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * Builds a presenter for callers that already hold the four dependencies, without going through
   * Providers. The parameter order must match the presenter constructor.
   */
  public static SubscriptionManagementPresenter newInstance(UserManager userManager,
      SendEvent sendEvent, ResourceProvider resourceProvider,
      TracingOfTimeTracker tracingOfTimeTracker) {
    return new SubscriptionManagementPresenter(userManager, sendEvent, resourceProvider, tracingOfTimeTracker);
  }
}
