/*
 * Supplies the SongDetailsDao by resolving the SongDetailsDatabase provider and asking that
 * database for its DAO through the module. The DAO belongs to whichever database object the
 * provider returns. Since get() asks that provider each time, whether repeated calls reuse one
 * database depends on how the database binding is scoped.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvidesSongDaoFactory implements Factory<SongDetailsDao> {
  private final OfflinePlaybackModule module;

  private final Provider<SongDetailsDatabase> songDetailsDatabaseProvider;

  public OfflinePlaybackModule_ProvidesSongDaoFactory(OfflinePlaybackModule module,
      Provider<SongDetailsDatabase> songDetailsDatabaseProvider) {
    this.module = module;
    this.songDetailsDatabaseProvider = songDetailsDatabaseProvider;
  }

  @Override
  public SongDetailsDao get() {
    // The database is resolved first because the module only forwards the call to songDetailsDao()
    // on it.
    return providesSongDao(module, songDetailsDatabaseProvider.get());
  }

  public static OfflinePlaybackModule_ProvidesSongDaoFactory create(OfflinePlaybackModule module,
      Provider<SongDetailsDatabase> songDetailsDatabaseProvider) {
    return new OfflinePlaybackModule_ProvidesSongDaoFactory(module, songDetailsDatabaseProvider);
  }

  public static SongDetailsDao providesSongDao(OfflinePlaybackModule instance,
      SongDetailsDatabase songDetailsDatabase) {
    SongDetailsDao dao = instance.providesSongDao(songDetailsDatabase);
    // Throws a NullPointerException if the database returns a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
