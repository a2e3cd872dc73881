package com.lorbetra.welvolor.offlineplayback.di;

import ai.b_2;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabase;

import javax.inject.Provider;

import app.util.g_2;

/**
 * Keeps no instance. The DAO comes from whatever song database the provider returns at the moment
 * get() is called.
 */
public final class OfflinePlaybackModule_ProvidesSongDaoFactory implements b_2<SongDetailsDao> {
  private final OfflinePlaybackModule module;

  private final Provider<SongDetailsDatabase> songDetailsDatabaseProvider;

  public OfflinePlaybackModule_ProvidesSongDaoFactory(OfflinePlaybackModule module,
      Provider<SongDetailsDatabase> songDetailsDatabaseProvider) {
    this.module = module;
    this.songDetailsDatabaseProvider = songDetailsDatabaseProvider;
  }

  @Override
  public SongDetailsDao get() {
    return providesSongDao(module, songDetailsDatabaseProvider.get());
  }

  public static OfflinePlaybackModule_ProvidesSongDaoFactory create(OfflinePlaybackModule module,
      Provider<SongDetailsDatabase> songDetailsDatabaseProvider) {
    return new OfflinePlaybackModule_ProvidesSongDaoFactory(module, songDetailsDatabaseProvider);
  }

  /**
   * Produces the same result as get() when the song database is already at hand, with no provider
   * needed.
   */
  public static SongDetailsDao providesSongDao(OfflinePlaybackModule instance,
      SongDetailsDatabase songDetailsDatabase) {
    SongDetailsDao dao = instance.providesSongDao(songDetailsDatabase);
    g_2.l(dao);
    return dao;
  }
}
