/*
 * Builds GetDownloadedSongUseCase objects for Dagger from a single song-details DAO provider.
 * get() resolves the provider and passes the DAO to newInstance, so every call constructs a new
 * use case.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song;

import dagger.internal.Factory;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;

import javax.inject.Provider;

public final class GetDownloadedSongUseCase_Factory implements Factory<GetDownloadedSongUseCase> {
  private final Provider<SongDetailsDao> songDetailsDaoProvider;

  public GetDownloadedSongUseCase_Factory(Provider<SongDetailsDao> songDetailsDaoProvider) {
    this.songDetailsDaoProvider = songDetailsDaoProvider;
  }

  @Override
  public GetDownloadedSongUseCase get() {
    // The provider is asked again on each call, so no use case or DAO reference is kept here.
    return newInstance(songDetailsDaoProvider.get());
  }

  public static GetDownloadedSongUseCase_Factory create(
      Provider<SongDetailsDao> songDetailsDaoProvider) {
    return new GetDownloadedSongUseCase_Factory(songDetailsDaoProvider);
  }

  public static GetDownloadedSongUseCase newInstance(SongDetailsDao songDetailsDao) {
    return new GetDownloadedSongUseCase(songDetailsDao);
  }
}
