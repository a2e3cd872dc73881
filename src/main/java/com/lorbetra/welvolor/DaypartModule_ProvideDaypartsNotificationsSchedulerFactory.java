/*
 * Supplies the notifications scheduler to the dependency graph by passing the resource provider's
 * current value into the module's provider method on every get() call.
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaypartModule_ProvideDaypartsNotificationsSchedulerFactory implements Factory<DaypartsNotificationsScheduler> {
  private final DaypartModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public DaypartModule_ProvideDaypartsNotificationsSchedulerFactory(
      DaypartModule module,
      Provider<ResourceProvider> resourceProvider
      ) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DaypartsNotificationsScheduler get() {
  // A null from the module method raises NullPointerException here instead of being injected.
  return Preconditions.checkNotNull(module.provideDaypartsNotificationsScheduler(
        resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works the same as the constructor: it only stores the arguments and calls neither provider, so
   * nothing is built until get() runs.
   */
  public static Factory<DaypartsNotificationsScheduler> create(
      DaypartModule module,
      Provider<ResourceProvider> resourceProvider
      ) {
    return new DaypartModule_ProvideDaypartsNotificationsSchedulerFactory(module, resourceProvider);
  }
}
