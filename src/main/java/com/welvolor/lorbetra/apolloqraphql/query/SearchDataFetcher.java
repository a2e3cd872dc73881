package com.welvolor.lorbetra.apolloqraphql.query;

public final class SearchDataFetcher implements s3.j_2.a_2<SearchQuery.SearchItem> {

    public final SearchQuery.Data.DataMapper data;

    public SearchDataFetcher(SearchQuery.Data.DataMapper data) {
        this.data = data;
    }

    @Override
    public final Object a(f4.a_2.a_3 listItemReader) {
        // Creates a new SearchDataMapper per item and passes this fetcher, so the mapper can reach
        // the data mapper.
        return (SearchQuery.SearchItem) listItemReader.b(new SearchDataMapper(this));
    }
}
