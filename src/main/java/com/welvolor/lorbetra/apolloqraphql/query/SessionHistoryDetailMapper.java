package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader to the Song fragment mapper and returns its result unchanged.
 */
public final class SessionHistoryDetailMapper implements ResponseReader.ObjectReader {

    public final SessionHistoryQuery.Song.SongFragments.Mapper detail;

    public SessionHistoryDetailMapper(SessionHistoryQuery.Song.SongFragments.Mapper fragments) {
        this.detail = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.detail.songFragmentFieldMapper.map(reader);
    }
}
