/*
 * Contract for the music data source: fetching a track's song query data, fetching collection
 * details, and holding the current music selection.
 */
package com.lorbetra.welvolor.music;

import com.welvolor.lorbetra.apolloqraphql.query.GetSongQuery;
import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.music.models.MusicSelection;

import kotlin.coroutines.Continuation;

public interface MusicRepository {

    /**
     * Kotlin suspend signature: the result is delivered through the continuation, and the returned
     * Object is either the Result or the coroutine-suspended marker.
     */
    public Object fetchMusicTrackDetails(int trackId, Continuation<? super Result<? extends GetSongQuery.Data>> continuation);

    public void fetchMusicCollectionDetails();

    public MusicSelection getMusicSelection();

    public void setMusicSelection(MusicSelection selection);
}
