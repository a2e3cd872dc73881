/*
 * Produces the save directory File on every get call by handing a Context from the held provider
 * to the module's provideSaveDir.
 */
package com.lorbetra.welvolor.downloads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadManagerModule_ProvideSaveDirFactory implements Factory<File> {
  private final DownloadManagerModule module;

  private final Provider<Context> contextProvider;

  public DownloadManagerModule_ProvideSaveDirFactory(DownloadManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The module method may not return null; checkNotNull throws a NullPointerException with this
    // message if it does, so a missing directory shows up when the File is requested.
    return Preconditions.checkNotNull(module.provideSaveDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(DownloadManagerModule module,
      Provider<Context> contextProvider) {
    return new DownloadManagerModule_ProvideSaveDirFactory(module, contextProvider);
  }
}
