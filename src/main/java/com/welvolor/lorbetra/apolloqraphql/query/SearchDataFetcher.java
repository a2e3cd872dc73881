/*
 * Reads each search-result list element as an object, using SearchDataMapper to build a
 * SearchQuery.SearchItem.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SearchDataFetcher implements ResponseReader.ListReader<SearchQuery.SearchItem> {

    public final SearchQuery.Data.Mapper data;

    public SearchDataFetcher(SearchQuery.Data.Mapper data) {
        this.data = data;
    }

    @Override
    public final SearchQuery.SearchItem read(ResponseReader.ListItemReader listItemReader) {
        // A fresh SearchDataMapper is made per element. It points back at this fetcher, which
        // supplies the data mapper it reads from.
        return (SearchQuery.SearchItem) listItemReader.readObject(new SearchDataMapper(this));
    }
}
