/*
 * Builds RemoveDownloadedSongUseCase objects for Dagger from a Context provider and a song-details
 * DAO provider. get() resolves both providers and forwards them to newInstance, which calls the
 * constructor. As a result, each call creates a separate use case.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;

import javax.inject.Provider;

public final class RemoveDownloadedSongUseCase_Factory implements Factory<RemoveDownloadedSongUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SongDetailsDao> songDetailsDaoProvider;

  public RemoveDownloadedSongUseCase_Factory(Provider<Context> contextProvider,
      Provider<SongDetailsDao> songDetailsDaoProvider) {
    this.contextProvider = contextProvider;
    this.songDetailsDaoProvider = songDetailsDaoProvider;
  }

  @Override
  public RemoveDownloadedSongUseCase get() {
    // Order is context first, then DAO, matching newInstance; swapping the providers would not
    // compile because their types differ.
    return newInstance(contextProvider.get(), songDetailsDaoProvider.get());
  }

  public static RemoveDownloadedSongUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SongDetailsDao> songDetailsDaoProvider) {
    return new RemoveDownloadedSongUseCase_Factory(contextProvider, songDetailsDaoProvider);
  }

  /**
   * Static entry point that skips the providers when the caller already has the values.
   */
  public static RemoveDownloadedSongUseCase newInstance(Context context,
      SongDetailsDao songDetailsDao) {
    return new RemoveDownloadedSongUseCase(context, songDetailsDao);
  }
}
