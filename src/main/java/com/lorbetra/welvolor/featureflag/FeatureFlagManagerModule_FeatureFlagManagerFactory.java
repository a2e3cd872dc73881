/*
 * Adapts FeatureFlagManagerModule to Dagger's Factory. The factory keeps the module it was built
 * with, and every get call goes to the static featureFlagManager, which asks that module for a
 * manager.
 */
package com.lorbetra.welvolor.featureflag;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FeatureFlagManagerModule_FeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
  private final FeatureFlagManagerModule module;

  public FeatureFlagManagerModule_FeatureFlagManagerFactory(FeatureFlagManagerModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagManager get() {
    return featureFlagManager(module);
  }

  public static FeatureFlagManagerModule_FeatureFlagManagerFactory create(
      FeatureFlagManagerModule module) {
    return new FeatureFlagManagerModule_FeatureFlagManagerFactory(module);
  }

  public static FeatureFlagManager featureFlagManager(FeatureFlagManagerModule instance) {
    FeatureFlagManager manager = instance.featureFlagManager();
    // Throws NullPointerException if the module returned null, so a consumer never receives a null
    // manager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
