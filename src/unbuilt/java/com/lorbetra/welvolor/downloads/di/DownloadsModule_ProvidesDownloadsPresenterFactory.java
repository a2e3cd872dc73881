/*
 * Supplies DownloadsContract.Presenter by resolving a GetDownloadedItemsUseCase and a
 * ResourceProvider and passing both to the module's providesDownloadsPresenter. That module method
 * decides which concrete presenter is returned. Each get call asks the module again, and no
 * instance is cached here.
 */
package com.lorbetra.welvolor.downloads.di;

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.downloads.DownloadsContract;
import com.lorbetra.welvolor.offlineplayback.usecase.GetDownloadedItemsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadsModule_ProvidesDownloadsPresenterFactory implements Factory<DownloadsContract.Presenter> {
  private final DownloadsModule module;

  private final Provider<GetDownloadedItemsUseCase> getDownloadedItemsUseCaseProvider;

  /**
   * Despite its name, this field is a Provider of ResourceProvider, not a ResourceProvider, and
   * get is called on it for every presenter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public DownloadsModule_ProvidesDownloadsPresenterFactory(DownloadsModule module,
      Provider<GetDownloadedItemsUseCase> getDownloadedItemsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.getDownloadedItemsUseCaseProvider = getDownloadedItemsUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DownloadsContract.Presenter get() {
    // The use case is resolved before the resource provider, and a null presenter from the module
    // method raises a NullPointerException here.
    return Preconditions.checkNotNull(module.providesDownloadsPresenter(getDownloadedItemsUseCaseProvider.get(), resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadsContract.Presenter> create(DownloadsModule module,
      Provider<GetDownloadedItemsUseCase> getDownloadedItemsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DownloadsModule_ProvidesDownloadsPresenterFactory(module, getDownloadedItemsUseCaseProvider, resourceProvider);
  }
}
