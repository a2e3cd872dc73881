/*
 * Object reader for one WorkoutsByAdvancedFiltersRandom item of the non-English query. The reader
 * is handed whole to the workout fragment mapper of the supplied fragments mapper, and its result
 * is returned as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedNonEnglishDetailMapper implements ResponseReader.ObjectReader {

    public final RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom.Fragments.Mapper detail;

    public RecommendedNonEnglishDetailMapper(RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom.Fragments.Mapper fragments) {
        this.detail = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.detail.workoutFragmentMapper.map(reader);
    }
}
