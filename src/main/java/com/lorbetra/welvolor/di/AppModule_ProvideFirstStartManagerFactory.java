/*
 * Supplies a FirstStartManager to Dagger. On each get() it resolves a Context and a
 * DownloadTrailersJobs from their providers and passes both to the module's
 * provideFirstStartManager. This class caches nothing, so repeated calls resolve both providers
 * and call the module again.
 */
package com.lorbetra.welvolor.di;

import android.content.Context;

import com.lorbetra.welvolor.firststart.FirstStartManager;
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirstStartManagerFactory implements Factory<FirstStartManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadTrailersJobs> trailerJobProvider;

  public AppModule_ProvideFirstStartManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DownloadTrailersJobs> trailerJobProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trailerJobProvider = trailerJobProvider;
  }

  @Override
  public FirstStartManager get() {
    // Java evaluates arguments left to right, so the Context provider runs before the trailer job
    // provider. If the module returns null, this throws NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNull(
        module.provideFirstStartManager(contextProvider.get(), trailerJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirstStartManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DownloadTrailersJobs> trailerJobProvider) {
    return new AppModule_ProvideFirstStartManagerFactory(module, contextProvider, trailerJobProvider);
  }
}
