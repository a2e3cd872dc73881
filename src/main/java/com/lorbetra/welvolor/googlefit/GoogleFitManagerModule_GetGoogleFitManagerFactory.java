/*
 * Adapts the module's getGoogleFitManager method to Dagger's Factory interface. Each get() reads a
 * Context from its provider and calls the module method through the static helper, which rejects a
 * null result.
 */
package com.lorbetra.welvolor.googlefit;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GoogleFitManagerModule_GetGoogleFitManagerFactory
    implements Factory<GoogleFitManager> {
  private final GoogleFitManagerModule module;

  private final Provider<Context> contextProvider;

  public GoogleFitManagerModule_GetGoogleFitManagerFactory(GoogleFitManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitManager get() {
    return getGoogleFitManager(module, contextProvider.get());
  }

  public static GoogleFitManagerModule_GetGoogleFitManagerFactory create(
      GoogleFitManagerModule module, Provider<Context> contextProvider) {
    return new GoogleFitManagerModule_GetGoogleFitManagerFactory(module, contextProvider);
  }

  public static GoogleFitManager getGoogleFitManager(GoogleFitManagerModule instance,
      Context context) {
    GoogleFitManager googleFitManager = instance.getGoogleFitManager(context);
    // Throws a NullPointerException if the module returned null, so injection sites never receive
    // null for this non-nullable binding.
    Preconditions.checkNotNullFromProvides(googleFitManager);
    return googleFitManager;
  }
}
