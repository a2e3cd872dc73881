/*
 * Creates a new DaypartsActionsPresenter on every get() call, taking a DayActionsUseCase and a
 * ResourceProvider from the two stored providers. create only wraps the providers, and this class
 * caches nothing.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaypartsActionsPresenter_Factory implements Factory<DaypartsActionsPresenter> {
  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public DaypartsActionsPresenter_Factory(Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DaypartsActionsPresenter get() {
    // The use case is fetched before the resource provider, and both are passed in the order the
    // presenter's constructor declares them.
    return new DaypartsActionsPresenter(dayActionsUseCaseProvider.get(), resourceProvider.get());
  }

  public static Factory<DaypartsActionsPresenter> create(
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DaypartsActionsPresenter_Factory(dayActionsUseCaseProvider, resourceProvider);
  }
}
