/*
 * Used by SessionHistoryQuery's Workout and WorkoutFragments mappers as the ObjectReader for
 * readFragment. read builds a SmallWorkoutFragment with the wrapped mapper's
 * smallWorkoutFragmentFieldMapper, and the callers cast the Object result.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SmallWorkoutFragmentReader implements ResponseReader.ObjectReader {

    public final SessionHistoryQuery.Workout.WorkoutFragments.Mapper fragmentMapper;

    public SmallWorkoutFragmentReader(SessionHistoryQuery.Workout.WorkoutFragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.smallWorkoutFragmentFieldMapper.map(responseReader);
    }
}
