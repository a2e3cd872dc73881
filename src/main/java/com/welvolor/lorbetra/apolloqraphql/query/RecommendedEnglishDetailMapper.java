/*
 * Object reader for one WorkoutsByAdvancedFiltersRandom item of the English recommendations query.
 * It passes the reader to the workout fragment mapper held by the given fragments mapper and
 * returns that mapper's result as Object, reading no typename or other field itself.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedEnglishDetailMapper implements ResponseReader.ObjectReader {

    public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper detail;

    public RecommendedEnglishDetailMapper(RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragments) {
        this.detail = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.detail.workoutFragmentMapper.map(reader);
    }
}
