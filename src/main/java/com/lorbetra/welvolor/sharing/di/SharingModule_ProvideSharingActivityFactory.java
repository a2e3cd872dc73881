/*
 * Supplies a SharingActivity by calling the held module's provideSharingActivity on each get(),
 * and create wraps a module in a new factory.
 */
package com.lorbetra.welvolor.sharing.di;

import com.lorbetra.welvolor.sharing.ui.SharingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharingModule_ProvideSharingActivityFactory implements Factory<SharingActivity> {
  private final SharingModule module;

  public SharingModule_ProvideSharingActivityFactory(SharingModule module) {
    this.module = module;
  }

  @Override
  public SharingActivity get() {
    // A null from the module throws a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideSharingActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharingActivity> create(SharingModule module) {
    return new SharingModule_ProvideSharingActivityFactory(module);
  }
}
