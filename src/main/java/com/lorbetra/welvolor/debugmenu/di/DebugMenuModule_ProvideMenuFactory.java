/*
 * Supplies a DebugMenuActivity to Dagger. Each get() call asks the module's provideMenu again,
 * because this class keeps no cached instance.
 */
package com.lorbetra.welvolor.debugmenu.di;

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuModule_ProvideMenuFactory implements Factory<DebugMenuActivity> {
  private final DebugMenuModule module;

  public DebugMenuModule_ProvideMenuFactory(DebugMenuModule module) {
    this.module = module;
  }

  @Override
  public DebugMenuActivity get() {
    // If provideMenu returns null, this throws NullPointerException with the message below, so no
    // injection site ever receives null.
    return Preconditions.checkNotNull(
        module.provideMenu(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugMenuActivity> create(DebugMenuModule module) {
    return new DebugMenuModule_ProvideMenuFactory(module);
  }
}
