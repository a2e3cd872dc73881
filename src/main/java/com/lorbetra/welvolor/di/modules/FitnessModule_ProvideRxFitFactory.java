/*
 * Wraps FitnessModule.provideRxFit as a Dagger Factory: each get() takes a Context from the held
 * provider, passes it to the module method and returns the resulting client.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.patloew.rxfit.RxFit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitnessModule_ProvideRxFitFactory implements Factory<RxFit> {
  private final FitnessModule module;

  private final Provider<Context> contextProvider;

  public FitnessModule_ProvideRxFitFactory(
      FitnessModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxFit get() {
    // The provider method is not @Nullable, so a null result throws here instead of being
    // injected, and every get() builds a fresh RxFit.
    return Preconditions.checkNotNull(
        module.provideRxFit(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxFit> create(
      FitnessModule module, Provider<Context> contextProvider) {
    return new FitnessModule_ProvideRxFitFactory(module, contextProvider);
  }
}
