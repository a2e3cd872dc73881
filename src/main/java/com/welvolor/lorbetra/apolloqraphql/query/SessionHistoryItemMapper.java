package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Forwards the reader to the data mapper's sessionHistoryMapper; nothing is read before it.
 */
public final class SessionHistoryItemMapper implements s3.j_2.b_2 {
    public final SessionHistoryQuery.Data.SessionHistoryDataMapper dataMapper;

    public SessionHistoryItemMapper(SessionHistoryQuery.Data.SessionHistoryDataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.dataMapper.sessionHistoryMapper.read(field);
    }
}
