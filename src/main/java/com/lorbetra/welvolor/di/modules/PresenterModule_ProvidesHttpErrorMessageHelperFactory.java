/*
 * Supplies an HttpErrorMessageHelper by taking a Gson instance from its provider and passing it to
 * PresenterModule.providesHttpErrorMessageHelper, rejecting a null result.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.util.HttpErrorMessageHelper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesHttpErrorMessageHelperFactory implements Factory<HttpErrorMessageHelper> {
  private final PresenterModule module;

  private final Provider<Gson> gsonProvider;

  public PresenterModule_ProvidesHttpErrorMessageHelperFactory(PresenterModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HttpErrorMessageHelper get() {
    // The Gson provider is queried on every get call, and a null helper from the module makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesHttpErrorMessageHelper(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpErrorMessageHelper> create(PresenterModule module,
      Provider<Gson> gsonProvider) {
    return new PresenterModule_ProvidesHttpErrorMessageHelperFactory(module, gsonProvider);
  }

  /** Proxies {@link PresenterModule#providesHttpErrorMessageHelper(Gson)}. */
  public static HttpErrorMessageHelper proxyProvidesHttpErrorMessageHelper(PresenterModule instance,
      Gson gson) {
    // Calls the module directly with a Gson supplied by the caller and does no null check on the
    // result.
    return instance.providesHttpErrorMessageHelper(gson);
  }
}
