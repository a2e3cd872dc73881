package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one MusicForFocusRandom list item through the data mapper's musicMapper.
 */
public final class RecommendedNonEnglishListFetcher implements s3.j_2.a_2<RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom> {

    public final RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper dataMapper;

    public RecommendedNonEnglishListFetcher(RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final Object a(f4.a_2.a_3 listItemReader) {
        // read the list item as a nested object with its own reader
        Object value = listItemReader.b;
        f4.a_2 parent = listItemReader.this$0;
        // Paired with the call after mapping, with the same key and value; keep the map call
        // between them.
        parent.e.b(listItemReader.a, value);
        // The child reader copies the parent's fields, with this item's value in place of the
        // parent's.
        f4.a_2 reader = new f4.a_2<>(parent.a, value, parent.c_3, parent.d, parent.e);
        RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom music = this.dataMapper.musicMapper.map(reader);
        parent.e.d(listItemReader.a, value);
        return music;
    }
}
