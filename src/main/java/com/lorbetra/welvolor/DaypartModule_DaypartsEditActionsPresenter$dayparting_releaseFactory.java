/*
 * Builds the onboarding edit-actions presenter from three dependencies: a DayActionsUseCase, a
 * DayPartRepository and a ResourceProvider. The constructor and create only keep the providers.
 * get resolves each one in declaration order and passes the values, with the stored module, to the
 * static helper, which calls the module and rejects a null presenter.
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory
    implements Factory<DaypartsEditActionsContract.Presenter> {
  private final DaypartModule module;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<DayPartRepository> daypartRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.daypartRepositoryProvider = daypartRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DaypartsEditActionsContract.Presenter get() {
    // Each get asks every provider again, so whether the repository or resource provider is shared
    // is decided by those providers, not by this class.
    return daypartsEditActionsPresenter$dayparting_release(
        module,
        dayActionsUseCaseProvider.get(),
        daypartRepositoryProvider.get(),
        resourceProvider.get());
  }

  public static DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory create(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory(
        module, dayActionsUseCaseProvider, daypartRepositoryProvider, resourceProvider);
  }

  /**
   * Callable without a factory instance when the three dependencies are already at hand; the
   * argument order must stay aligned with the module method's parameters.
   */
  public static DaypartsEditActionsContract.Presenter
      daypartsEditActionsPresenter$dayparting_release(
          DaypartModule instance,
          DayActionsUseCase dauc,
          DayPartRepository daypartRepository,
          ResourceProvider resourceProvider) {
    DaypartsEditActionsContract.Presenter presenter =
        instance.daypartsEditActionsPresenter$dayparting_release(
            dauc, daypartRepository, resourceProvider);
    // Throws when the module returns null.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
