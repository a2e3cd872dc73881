/*
 * Supplies GoogleFitManager instances to Dagger: each get() asks the held Provider for a Context,
 * passes it to the module's getGoogleFitManager, and throws a NullPointerException with the given
 * message if the module returns null.
 */
package com.lorbetra.welvolor.googlefit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GoogleFitManager}.
 */
public final class GoogleFitManagerModule_ManagerFactory implements Factory<GoogleFitManager> {
  private final GoogleFitManagerModule module;

  private final Provider<Context> contextProvider;

  public GoogleFitManagerModule_ManagerFactory(GoogleFitManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitManager get() {
    // Nothing is cached here, so the Context provider and the module method both run again on
    // every get().
    return Preconditions.checkNotNull(module.getGoogleFitManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleFitManager> create(
      GoogleFitManagerModule module, Provider<Context> contextProvider) {
    return new GoogleFitManagerModule_ManagerFactory(module, contextProvider);
  }
}
