/*
 * Supplies the DownloadManager interface by resolving a DownloadManagerImpl from its provider and
 * passing it through the module's provideDownloadManager method. Callers that ask for the
 * interface receive whatever that module method returns.
 */
package com.lorbetra.welvolor.downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadManagerModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final DownloadManagerModule module;

  private final Provider<DownloadManagerImpl> downloadManagerImplProvider;

  public DownloadManagerModule_ProvideDownloadManagerFactory(DownloadManagerModule module,
      Provider<DownloadManagerImpl> downloadManagerImplProvider) {
    this.module = module;
    this.downloadManagerImplProvider = downloadManagerImplProvider;
  }

  @Override
  public DownloadManager get() {
    // If provideDownloadManager returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the requester.
    return Preconditions.checkNotNull(module.provideDownloadManager(downloadManagerImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(DownloadManagerModule module,
      Provider<DownloadManagerImpl> downloadManagerImplProvider) {
    return new DownloadManagerModule_ProvideDownloadManagerFactory(module, downloadManagerImplProvider);
  }
}
