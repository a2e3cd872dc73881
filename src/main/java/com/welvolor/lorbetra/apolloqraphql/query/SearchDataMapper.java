package com.welvolor.lorbetra.apolloqraphql.query;

public final class SearchDataMapper implements s3.j_2.b_2 {

    public final SearchDataFetcher dataFetcher;

    public SearchDataMapper(SearchDataFetcher fetcher) {
        this.dataFetcher = fetcher;
    }

    @Override
    public final Object a(s3.j_2 field) {
        SearchQuery.SearchItem.SearchItemMapper itemMapper = this.dataFetcher.data.searchItemMapper;
        // The typename is read first from FIELDS[0]; the item's fragments mapper then reads the
        // rest from the same reader.
        String typename = field.b(SearchQuery.SearchItem.FIELDS[0]);
        SearchQuery.SearchItem.SearchItemFragments fragments = itemMapper.fragmentsMapper.read(field);
        return new SearchQuery.SearchItem(typename, fragments);
    }
}
