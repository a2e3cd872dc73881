package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Forwards the reader to the data mapper's sessionHistoryMapper; nothing is read before it.
 */
public final class SessionHistoryItemMapper implements ResponseReader.ObjectReader {
    public final SessionHistoryQuery.Data.SessionHistoryDataMapper dataMapper;

    public SessionHistoryItemMapper(SessionHistoryQuery.Data.SessionHistoryDataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final Object read(ResponseReader field) {
        return this.dataMapper.sessionHistoryMapper.read(field);
    }
}
