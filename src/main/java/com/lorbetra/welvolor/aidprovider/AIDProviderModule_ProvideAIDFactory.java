package com.lorbetra.welvolor.aidprovider;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds AidProvider through the module, and looks up the Context only when get() runs.
 */
public final class AIDProviderModule_ProvideAIDFactory implements Factory<AidProvider> {
  private final AIDProviderModule module;

  private final Provider<Context> contextProvider;

  public AIDProviderModule_ProvideAIDFactory(AIDProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AidProvider get() {
    return provideAID(module, contextProvider.get());
  }

  public static AIDProviderModule_ProvideAIDFactory create(AIDProviderModule module,
      Provider<Context> contextProvider) {
    return new AIDProviderModule_ProvideAIDFactory(module, contextProvider);
  }

  /**
   * Static so the module method can be reached without a factory instance. get() goes through
   * here, so both paths pass the result to Preconditions.checkNotNullFromProvides.
   */
  public static AidProvider provideAID(AIDProviderModule instance, Context context) {
    AidProvider provider = instance.provideAID(context);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
