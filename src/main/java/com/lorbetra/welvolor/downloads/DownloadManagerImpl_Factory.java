/*
 * Builds a DownloadManagerImpl for the Dagger graph, taking a Context and a save-directory File
 * from the two held providers each time get is called.
 */
package com.lorbetra.welvolor.downloads;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class DownloadManagerImpl_Factory implements Factory<DownloadManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<File> saveDirProvider;

  public DownloadManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<File> saveDirProvider) {
    this.contextProvider = contextProvider;
    this.saveDirProvider = saveDirProvider;
  }

  @Override
  public DownloadManagerImpl get() {
    // Each call resolves both providers again and returns a new instance; any sharing comes only
    // from how those providers are scoped.
    return new DownloadManagerImpl(contextProvider.get(), saveDirProvider.get());
  }

  public static Factory<DownloadManagerImpl> create(Provider<Context> contextProvider,
      Provider<File> saveDirProvider) {
    return new DownloadManagerImpl_Factory(contextProvider, saveDirProvider);
  }
}
