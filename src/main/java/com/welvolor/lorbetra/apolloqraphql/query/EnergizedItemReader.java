package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads one MusicForFocusRandom through a child reader rooted at the entry's value. The calls on e
 * must stay paired around the read.
 */
public final class EnergizedItemReader implements s3.j_2.a_2<RecommendedEnergizedItemsQuery.MusicForFocusRandom> {

    public final RecommendedEnergizedItemsQuery.Data.RecommendedEnergizedItemsDataMapper dataMapper;

    public EnergizedItemReader(RecommendedEnergizedItemsQuery.Data.RecommendedEnergizedItemsDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public RecommendedEnergizedItemsQuery.MusicForFocusRandom a(f4.a_2.a_3 listItemReader) {
        Object value = listItemReader.b;
        listItemReader.this$0.e.b(listItemReader.a, value);
        f4.a_2 parent = listItemReader.this$0;
        f4.a_2 itemReader = new f4.a_2<>(parent.a, value, parent.c_3, parent.d, parent.e);
        RecommendedEnergizedItemsQuery.MusicForFocusRandom item = dataMapper.musicMapper.read(itemReader);
        listItemReader.this$0.e.d(listItemReader.a, value);
        return item;
    }
}
