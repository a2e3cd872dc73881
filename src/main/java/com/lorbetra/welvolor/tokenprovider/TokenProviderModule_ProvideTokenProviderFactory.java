/*
 * Supplies a TokenProvider for dependency injection by calling the module's provide method with a
 * Context and a UserCore, both fetched from their providers only when get runs. Each get call asks
 * the module again, so any caching has to come from the module or from whatever wraps this
 * factory.
 */
package com.lorbetra.welvolor.tokenprovider;

import android.content.Context;

import com.lorbetra.welvolor.usercore.UserCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenProviderModule_ProvideTokenProviderFactory implements Factory<TokenProvider> {
  private final TokenProviderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserCore> userCoreProvider;

  public TokenProviderModule_ProvideTokenProviderFactory(
      TokenProviderModule module,
      Provider<Context> contextProvider,
      Provider<UserCore> userCoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userCoreProvider = userCoreProvider;
  }

  @Override
  public TokenProvider get() {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // the null never reaches the code that receives the TokenProvider.
    return Preconditions.checkNotNull(
        module.provideTokenProvider(contextProvider.get(), userCoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenProvider> create(
      TokenProviderModule module,
      Provider<Context> contextProvider,
      Provider<UserCore> userCoreProvider) {
    return new TokenProviderModule_ProvideTokenProviderFactory(
        module, contextProvider, userCoreProvider);
  }
}
