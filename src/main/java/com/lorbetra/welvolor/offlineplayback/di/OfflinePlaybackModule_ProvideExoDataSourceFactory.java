/*
 * Wraps the module's provideExoDataSource as a Dagger Factory. get() pulls a Context and a
 * TokenProvider from their providers and hands them to the module, which sets the user agent and
 * an Authorization header from the token cached at that moment. The module also keeps the
 * TokenProvider it receives here, and its download lambda reads that token later. So this binding
 * has to be resolved before any download opens a data source.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideExoDataSourceFactory implements Factory<DefaultHttpDataSource.Factory> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenProvider> tokenProvider;

  public OfflinePlaybackModule_ProvideExoDataSourceFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider, Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public DefaultHttpDataSource.Factory get() {
    return provideExoDataSource(module, contextProvider.get(), tokenProvider.get());
  }

  public static OfflinePlaybackModule_ProvideExoDataSourceFactory create(
      OfflinePlaybackModule module, Provider<Context> contextProvider,
      Provider<TokenProvider> tokenProvider) {
    return new OfflinePlaybackModule_ProvideExoDataSourceFactory(module, contextProvider, tokenProvider);
  }

  public static DefaultHttpDataSource.Factory provideExoDataSource(OfflinePlaybackModule instance,
      Context context, TokenProvider tokenProvider) {
    DefaultHttpDataSource.Factory factory = instance.provideExoDataSource(context, tokenProvider);
    // A null factory is rejected here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
