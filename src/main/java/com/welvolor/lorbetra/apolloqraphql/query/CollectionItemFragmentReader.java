/*
 * Lets a CollectionDetailQuery Workout fragments mapper serve as an ObjectReader. read calls the
 * mapper's workoutFragmentFieldMapper on the current response reader and returns the built workout
 * fragment as an untyped Object, which the caller casts.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the fragmentMapper field of the given Workout fragments mapper.
 */
public final class CollectionItemFragmentReader implements ResponseReader.ObjectReader {

    public final CollectionDetailQuery.Workout.Fragments.Mapper fragmentMapper;

    public CollectionItemFragmentReader(CollectionDetailQuery.Workout.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.workoutFragmentFieldMapper.map(responseReader);
    }
}
