/*
 * Song table access in Kotlin suspend form: each method takes a Continuation and returns Object,
 * either the result or a suspension marker; SongDetailsDao_Impl implements it.
 */
package com.lorbetra.welvolor.offlineplayback.db.song;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SongDetailsDao {
    Object getAll(Continuation<? super List<SongDetailsDatabaseEntity>> continuation);

    Object findWithId(long id, Continuation<? super SongDetailsDatabaseEntity> continuation);

    Object insertAll(SongDetailsDatabaseEntity[] songs, Continuation<? super Unit> continuation);

    Object delete(SongDetailsDatabaseEntity song, Continuation<? super Unit> continuation);
}
