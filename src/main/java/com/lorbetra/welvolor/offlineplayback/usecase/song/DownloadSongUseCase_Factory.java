/*
 * Builds DownloadSongUseCase objects for Dagger from a Context provider and a song-details DAO
 * provider. get() resolves both providers and calls newInstance, which invokes the use case
 * constructor, so each call yields a new instance.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;

import javax.inject.Provider;

public final class DownloadSongUseCase_Factory implements Factory<DownloadSongUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SongDetailsDao> songDetailsDaoProvider;

  public DownloadSongUseCase_Factory(Provider<Context> contextProvider,
      Provider<SongDetailsDao> songDetailsDaoProvider) {
    this.contextProvider = contextProvider;
    this.songDetailsDaoProvider = songDetailsDaoProvider;
  }

  @Override
  public DownloadSongUseCase get() {
    // Both providers are queried on every call; nothing is cached in this factory.
    return newInstance(contextProvider.get(), songDetailsDaoProvider.get());
  }

  public static DownloadSongUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SongDetailsDao> songDetailsDaoProvider) {
    return new DownloadSongUseCase_Factory(contextProvider, songDetailsDaoProvider);
  }

  /**
   * Used by get() and also callable directly when the Context and DAO are already at hand.
   */
  public static DownloadSongUseCase newInstance(Context context,
      SongDetailsDao songDetailsDao) {
    return new DownloadSongUseCase(context, songDetailsDao);
  }
}
