/*
 * Supplies an IntroContentProvider to Dagger by calling the module's no-argument
 * provideIntroContentProvider on every get(), with no caching.
 */
package com.lorbetra.welvolor.di;

import com.lorbetra.welvolor.ui.onboarding.IntroContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIntroContentProviderFactory
    implements Factory<IntroContentProvider> {
  private final AppModule module;

  public AppModule_ProvideIntroContentProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IntroContentProvider get() {
    // A null return fails here with NullPointerException rather than reaching the class that asked
    // for the provider.
    return Preconditions.checkNotNull(
        module.provideIntroContentProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntroContentProvider> create(AppModule module) {
    return new AppModule_ProvideIntroContentProviderFactory(module);
  }
}
