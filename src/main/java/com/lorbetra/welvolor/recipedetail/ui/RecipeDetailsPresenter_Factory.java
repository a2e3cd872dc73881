/*
 * Builds RecipeDetailsPresenter instances from seven providers, one for each constructor argument:
 * the load, save and restore use cases, the library bus, the event sender, the resource provider
 * and the time tracker. The providers are held from construction, and create is a static shortcut
 * for the constructor. get pulls a fresh value from every provider and passes them to newInstance,
 * which calls the presenter constructor in the same positional order. No presenter is cached here,
 * so each get yields a new presenter unless a caller scopes the factory.
 */
package com.lorbetra.welvolor.recipedetail.ui;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.recipedetail.domain.LoadRecipeDetailsUseCase;
import com.lorbetra.welvolor.recipedetail.domain.RestoreSavedIngredientsUseCase;
import com.lorbetra.welvolor.recipedetail.domain.SaveSelectedIngredientsUseCase;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import javax.inject.Provider;

public final class RecipeDetailsPresenter_Factory implements Factory<RecipeDetailsPresenter> {
  private final Provider<LoadRecipeDetailsUseCase> loadRecipeDetailsUseCaseProvider;

  /**
   * Despite its name, this provider supplies SaveSelectedIngredientsUseCase, the second
   * constructor argument.
   */
  private final Provider<SaveSelectedIngredientsUseCase> savedIngredientsUseCaseProvider;

  private final Provider<RestoreSavedIngredientsUseCase> restoreSavedIngredientsUseCaseProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Holds a Provider of ResourceProvider, not a ResourceProvider itself, so get must be called to
   * obtain one.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public RecipeDetailsPresenter_Factory(
      Provider<LoadRecipeDetailsUseCase> loadRecipeDetailsUseCaseProvider,
      Provider<SaveSelectedIngredientsUseCase> savedIngredientsUseCaseProvider,
      Provider<RestoreSavedIngredientsUseCase> restoreSavedIngredientsUseCaseProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.loadRecipeDetailsUseCaseProvider = loadRecipeDetailsUseCaseProvider;
    this.savedIngredientsUseCaseProvider = savedIngredientsUseCaseProvider;
    this.restoreSavedIngredientsUseCaseProvider = restoreSavedIngredientsUseCaseProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.sendEventProvider = sendEventProvider;
    this.resourceProvider = resourceProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  public static RecipeDetailsPresenter_Factory create(
      Provider<LoadRecipeDetailsUseCase> loadRecipeDetailsUseCaseProvider,
      Provider<SaveSelectedIngredientsUseCase> savedIngredientsUseCaseProvider,
      Provider<RestoreSavedIngredientsUseCase> restoreSavedIngredientsUseCaseProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new RecipeDetailsPresenter_Factory(loadRecipeDetailsUseCaseProvider, savedIngredientsUseCaseProvider, restoreSavedIngredientsUseCaseProvider, libraryBusProvider, sendEventProvider, resourceProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build a presenter without providers. The
   * seven parameter types are all different, so passing arguments in the wrong order fails to
   * compile instead of silently mixing them up.
   */
  public static RecipeDetailsPresenter newInstance(LoadRecipeDetailsUseCase loadRecipeDetailsUseCase,
      SaveSelectedIngredientsUseCase savedIngredientsUseCase,
      RestoreSavedIngredientsUseCase restoreSavedIngredientsUseCase, LibraryBus libraryBus,
      SendEvent sendEvent, ResourceProvider resourceProvider,
      TracingOfTimeTracker tracingOfTimeTracker) {
    return new RecipeDetailsPresenter(loadRecipeDetailsUseCase, savedIngredientsUseCase, restoreSavedIngredientsUseCase, libraryBus, sendEvent, resourceProvider, tracingOfTimeTracker);
  }

  /**
   * Providers are asked in field order, from load use case to tracker. If any provider throws, no
   * presenter is built and the exception reaches the caller of get.
   */
  @Override
  public RecipeDetailsPresenter get() {
    return newInstance(loadRecipeDetailsUseCaseProvider.get(), savedIngredientsUseCaseProvider.get(), restoreSavedIngredientsUseCaseProvider.get(), libraryBusProvider.get(), sendEventProvider.get(), resourceProvider.get(), tracingOfTimeTrackerProvider.get());
  }
}
