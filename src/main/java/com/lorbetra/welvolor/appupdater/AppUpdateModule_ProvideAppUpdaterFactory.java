/*
 * Builds an AppUpdateManager for Dagger. Each get() call pulls a FeatureFlagManager and a Context
 * from the stored providers and passes them, with the module, to the static provideAppUpdater. The
 * static create only wraps the module and the two providers. The static provideAppUpdater can also
 * be called on its own; it delegates to the module method and refuses a null result.
 */
package com.lorbetra.welvolor.appupdater;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.featureflag.FeatureFlagManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link AppUpdateManager}.
 */
public final class AppUpdateModule_ProvideAppUpdaterFactory
  implements Factory<AppUpdateManager> {
  private final AppUpdateModule appUpdateModule;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<Context> contextProvider;

  public AppUpdateModule_ProvideAppUpdaterFactory(
      AppUpdateModule appUpdateModule,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Context> contextProvider) {
    this.appUpdateModule = appUpdateModule;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // Both providers are read on every get() call, so this factory holds no instance of its own;
    // any reuse has to come from the module method or from the providers.
    return provideAppUpdater(appUpdateModule, featureFlagManagerProvider.get(), contextProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdaterFactory create(
      AppUpdateModule appUpdateModule,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Context> contextProvider) {
    return new AppUpdateModule_ProvideAppUpdaterFactory(appUpdateModule, featureFlagManagerProvider, contextProvider);
  }

  public static AppUpdateManager provideAppUpdater(
      AppUpdateModule instance,
      FeatureFlagManager featureFlagManager,
      Context context) {
    AppUpdateManager appUpdateManager = instance.provideAppUpdater(featureFlagManager, context);
    // Dagger's checkNotNullFromProvides throws as soon as the module method returns null, so the
    // failure points at the provider method rather than at a later use of the field.
    Preconditions.checkNotNullFromProvides(appUpdateManager);
    return appUpdateManager;
  }
}
