package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Forwards the reader to the data mapper's sessionHistoryFieldMapper; nothing is read before it.
 */
public final class SessionHistoryItemMapper implements ResponseReader.ObjectReader {
    public final SessionHistoryQuery.Data.DataMapper dataMapper;

    public SessionHistoryItemMapper(SessionHistoryQuery.Data.DataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.dataMapper.sessionHistoryFieldMapper.map(reader);
    }
}
