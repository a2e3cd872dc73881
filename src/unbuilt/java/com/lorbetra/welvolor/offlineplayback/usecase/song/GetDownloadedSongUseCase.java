/*
 * Looks up the stored song details for an id by delegating to the song-details DAO as a Kotlin
 * suspend call.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class GetDownloadedSongUseCase {
  private final SongDetailsDao songDetailsDao;

  @Inject
  public GetDownloadedSongUseCase(SongDetailsDao songDetailsDao) {
    super();
    this.songDetailsDao = songDetailsDao;
  }

  public final Object getSongDetails(long id,
      Continuation<? super SongDetailsDatabaseEntity> continuation) {
    // The continuation is passed straight through, so the result is either the DAO's value or the
    // coroutine suspension marker, returned unchanged to the caller.
    return songDetailsDao.findWithId(id, continuation);
  }
}
