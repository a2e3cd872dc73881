/*
 * Builds one SearchQuery.SearchItem from an object reader. It takes the item mapper from the
 * owning fetcher's data mapper, reads the typename, then decodes the fragments.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SearchDataMapper implements ResponseReader.ObjectReader {

    public final SearchDataFetcher dataFetcher;

    public SearchDataMapper(SearchDataFetcher fetcher) {
        this.dataFetcher = fetcher;
    }

    @Override
    public final Object read(ResponseReader reader) {
        SearchQuery.SearchItem.SearchItemMapper itemMapper = this.dataFetcher.data.searchItemMapper;
        // Index 0 of SearchItem.FIELDS is read as the typename before the fragments mapper is run
        // on the same reader.
        String typename = reader.readString(SearchQuery.SearchItem.FIELDS[0]);
        SearchQuery.SearchItem.Fragments fragments = itemMapper.fragmentsFieldMapper.map(reader);
        return new SearchQuery.SearchItem(typename, fragments);
    }
}
