/*
 * Adapts PresenterModule.providesGoogleSignInUseCase to a Factory: get() passes the module to the
 * static method, which calls it and throws if the result is null.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesGoogleSignInUseCaseFactory implements Factory<GoogleSignInUseCase> {
  private final PresenterModule module;

  public PresenterModule_ProvidesGoogleSignInUseCaseFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public GoogleSignInUseCase get() {
    // Takes no dependencies, and each call yields a new GoogleSignInUseCaseImpl from the module.
    return providesGoogleSignInUseCase(module);
  }

  public static PresenterModule_ProvidesGoogleSignInUseCaseFactory create(PresenterModule module) {
    return new PresenterModule_ProvidesGoogleSignInUseCaseFactory(module);
  }

  public static GoogleSignInUseCase providesGoogleSignInUseCase(PresenterModule instance) {
    GoogleSignInUseCase useCase = instance.providesGoogleSignInUseCase();
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
