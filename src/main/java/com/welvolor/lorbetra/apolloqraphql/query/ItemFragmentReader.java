/*
 * Adapts the WorkoutFragments mapper of RecommendedEnergizedItemsQuery's
 * WorkoutsByAdvancedFiltersRandom to an ObjectReader. read builds the workout fragment with
 * workoutFragmentMapper from the current response reader and returns it as an untyped Object for
 * the caller to cast.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ItemFragmentReader implements ResponseReader.ObjectReader {

    public final RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom.WorkoutFragments.WorkoutFragmentsMapper fragmentMapper;

    public ItemFragmentReader(RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom.WorkoutFragments.WorkoutFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.workoutFragmentMapper.map(responseReader);
    }
}
