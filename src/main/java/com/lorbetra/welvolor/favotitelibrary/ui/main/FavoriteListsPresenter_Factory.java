/*
 * Builds FavoriteListsPresenter instances by constructor injection: get resolves a
 * LoadListsUseCase and a SendEvent from the stored providers and passes them to the presenter's
 * constructor in that order.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.main;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.favoriteslibrary.LoadListsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListsPresenter_Factory implements Factory<FavoriteListsPresenter> {
  private final Provider<LoadListsUseCase> loadListsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public FavoriteListsPresenter_Factory(Provider<LoadListsUseCase> loadListsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.loadListsUseCaseProvider = loadListsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  /**
   * Each call constructs a new presenter, and whether its dependencies are shared depends on how
   * the supplied providers are bound.
   */
  @Override
  public FavoriteListsPresenter get() {
    return new FavoriteListsPresenter(loadListsUseCaseProvider.get(), sendEventProvider.get());
  }

  public static Factory<FavoriteListsPresenter> create(
      Provider<LoadListsUseCase> loadListsUseCaseProvider, Provider<SendEvent> sendEventProvider) {
    return new FavoriteListsPresenter_Factory(loadListsUseCaseProvider, sendEventProvider);
  }
}
