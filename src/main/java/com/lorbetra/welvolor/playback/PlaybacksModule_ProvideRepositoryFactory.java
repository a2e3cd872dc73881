/*
 * Produces a PlaybacksRepository by passing PlaybacksModule.provideRepository a base URL string, a
 * TokenProvider, an OkHttpClient.Builder, an Android Context and a Gson instance. Each is drawn
 * from its provider at the moment get is called. If the module returns null, get throws instead of
 * returning it.
 */
package com.lorbetra.welvolor.playback;

import android.content.Context;

import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlaybacksModule_ProvideRepositoryFactory implements Factory<PlaybacksRepository> {
  private final PlaybacksModule module;

  /**
   * Whichever Provider<String> the caller passes in decides the base URL. Nothing here checks the
   * string's form.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PlaybacksModule_ProvideRepositoryFactory(PlaybacksModule module, Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaybacksRepository get() {
    // The providers are called left to right, in argument order, before provideRepository runs. A
    // failure in any of them propagates out of get.
    return Preconditions.checkNotNull(
        module.provideRepository(baseUrlProvider.get(), tokenProvider.get(), builderProvider.get(), contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaybacksRepository> create(PlaybacksModule module, Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PlaybacksModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider, contextProvider, gsonProvider);
  }
}
