/*
 * Supplies a UserManager through Dagger. An instance holds the module and six providers. Each
 * get() call pulls a fresh value from every provider and passes them to the static provideManager.
 * provideManager calls the module and rejects a null result. create is the static way to build the
 * factory.
 */
package com.lorbetra.welvolor.user.apiclient;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.usercore.UserCore;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class UserManagerModule_ProvideManagerFactory implements Factory<UserManager> {
  /**
   * The module whose provideManager builds the manager and is passed to the static helper on each
   * get().
   */
  private final UserManagerModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserCore> userCoreProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public UserManagerModule_ProvideManagerFactory(UserManagerModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<UserCore> userCoreProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.userCoreProvider = userCoreProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public UserManager get() {
    // Providers are read in the same order as the module's parameters: base URL, token provider,
    // context, Gson, user core, then client builder. Reordering them would pass values to the
    // wrong parameters.
    return provideManager(module, baseUrlProvider.get(), tokenProvider.get(), contextProvider.get(), gsonProvider.get(), userCoreProvider.get(), builderProvider.get());
  }

  public static UserManagerModule_ProvideManagerFactory create(UserManagerModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<UserCore> userCoreProvider, Provider<OkHttpClient.Builder> builderProvider) {
    // Equivalent to the constructor, kept static so callers need no direct constructor access.
    return new UserManagerModule_ProvideManagerFactory(module, baseUrlProvider, tokenProvider, contextProvider, gsonProvider, userCoreProvider, builderProvider);
  }

  /**
   * Builds a manager from plain values without a factory instance. The module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UserManager provideManager(UserManagerModule instance, String baseUrl,
      TokenProvider tokenProvider, Context context, Gson gson, UserCore userCore,
      OkHttpClient.Builder builder) {
    UserManager manager = instance.provideManager(baseUrl, tokenProvider, context, gson, userCore, builder);
    // Throws NullPointerException when the module returns null, so callers of get() never receive
    // null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
