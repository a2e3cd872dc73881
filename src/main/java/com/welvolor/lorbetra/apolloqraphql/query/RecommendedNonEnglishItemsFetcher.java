package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one WorkoutsByAdvancedFiltersRandom list item through the data mapper's workoutsMapper.
 */
public final class RecommendedNonEnglishItemsFetcher implements s3.j_2.a_2<RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> {

    public final RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper dataMapper;

    public RecommendedNonEnglishItemsFetcher(RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final Object a(f4.a_2.a_3 listItemReader) {
        // read the list item as a nested object with its own reader
        Object value = listItemReader.b;
        f4.a_2 parent = listItemReader.this$0;
        // Uses the same key and value as the call after mapping; the map call must stay between
        // the pair.
        parent.e.b(listItemReader.a, value);
        // The child reader copies the parent's fields and swaps in this item's value.
        f4.a_2 reader = new f4.a_2<>(parent.a, value, parent.c_3, parent.d, parent.e);
        RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom workouts = this.dataMapper.workoutsMapper.map(reader);
        parent.e.d(listItemReader.a, value);
        return workouts;
    }
}
