/*
 * Supplies a ProfileManager to Dagger by collecting a base URL, TokenProvider, Android Context,
 * OkHttpClient.Builder and Gson from their providers and passing them, in that order, to the
 * module's provideManager method. The factory stores only the module and the providers, and caches
 * nothing it builds. The static provideManager wraps the module call with a null check, so a null
 * result throws instead of reaching callers.
 */
package com.lorbetra.welvolor.profile.apiclient;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class UserProfileManagerModule_ProvideManagerFactory implements Factory<ProfileManager> {
  private final UserProfileManagerModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  public UserProfileManagerModule_ProvideManagerFactory(UserProfileManagerModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfileManager get() {
    // All six values are fetched on every call, so each call builds a new ProfileManager unless
    // the providers themselves apply scoping.
    return provideManager(module, baseUrlProvider.get(), tokenProvider.get(), contextProvider.get(), builderProvider.get(), gsonProvider.get());
  }

  public static UserProfileManagerModule_ProvideManagerFactory create(
      UserProfileManagerModule module, Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Gson> gsonProvider) {
    return new UserProfileManagerModule_ProvideManagerFactory(module, baseUrlProvider, tokenProvider, contextProvider, builderProvider, gsonProvider);
  }

  public static ProfileManager provideManager(UserProfileManagerModule instance, String baseUrl,
      TokenProvider tokenProvider, Context context, OkHttpClient.Builder builder, Gson gson) {
    ProfileManager manager = instance.provideManager(baseUrl, tokenProvider, context, builder, gson);
    // Throws if the module returned null, which keeps the binding's non-null contract.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
