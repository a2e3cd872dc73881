/*
 * Builds the day-parts actions presenter for the dependency graph. Each get() call pulls the
 * current day-actions use case and resource provider from their providers, passes them to the
 * module's provider method, and rejects a null result. The module and both providers are fixed at
 * construction, so the constructor or create() must run before get().
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaypartModule_DaypartsActionsPresenter$dayparting_releaseFactory implements Factory<DaypartsActionsContract.Presenter> {
  private final DaypartModule module;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public DaypartModule_DaypartsActionsPresenter$dayparting_releaseFactory(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider
      ) {
    this.module = module;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DaypartsActionsContract.Presenter get() {
  // Throws NullPointerException with this message if the module method returns null, so a caller
  // never receives a null presenter.
  return Preconditions.checkNotNull(module.daypartsActionsPresenter$dayparting_release(
        dayActionsUseCaseProvider.get(), resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaypartsActionsContract.Presenter> create(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider
      ) {
    return new DaypartModule_DaypartsActionsPresenter$dayparting_releaseFactory(module, dayActionsUseCaseProvider, resourceProvider);
  }
}
