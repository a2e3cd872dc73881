/*
 * Decodes every element of the plank-history list into a PlankHistory. Each element is opened as
 * an object and built by the static PlankHistory.PlankHistoryMapper.read, which receives the
 * element's reader directly.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PlankInfoFetcher implements ResponseReader.ListReader<PlankInfoQuery.PlankHistory> {
    public final PlankInfoQuery.Data.PlankInfoDataMapper data;

    public PlankInfoFetcher(PlankInfoQuery.Data.PlankInfoDataMapper mapper) {
        this.data = mapper;
    }

    @Override
    public final PlankInfoQuery.PlankHistory read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<PlankInfoQuery.PlankHistory>) r -> PlankInfoQuery.PlankHistory.PlankHistoryMapper.read(r));
    }
}
