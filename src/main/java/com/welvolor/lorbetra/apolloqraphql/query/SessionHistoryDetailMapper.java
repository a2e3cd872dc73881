package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Passes the reader to the SongItem2 fragment mapper and returns its result unchanged.
 */
public final class SessionHistoryDetailMapper implements s3.j_2.b_2 {

    public final SessionHistoryQuery.SongItem2.SongFragments.SongFragmentsMapper detail;

    public SessionHistoryDetailMapper(SessionHistoryQuery.SongItem2.SongFragments.SongFragmentsMapper fragments) {
        this.detail = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.detail.fragmentMapper.read(field);
    }
}
