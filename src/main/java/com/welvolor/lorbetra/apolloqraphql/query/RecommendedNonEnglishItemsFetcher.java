/*
 * Decodes each element of the non-English query's WorkoutsByAdvancedFiltersRandom list. It opens
 * the element as an object and lets the shared data mapper's workoutsMapper build the item.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedNonEnglishItemsFetcher implements ResponseReader.ListReader<RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> {

    public final RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper dataMapper;

    public RecommendedNonEnglishItemsFetcher(RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom read(ResponseReader.ListItemReader listItemReader) {
        // The lambda reads dataMapper at call time, so the mapper must be set before any element
        // is read.
        return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom>) r -> this.dataMapper.workoutsMapper.map(r));
    }
}
