package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts the workoutFragmentFieldMapper of the given mapper into an object reader.
 */
public final class TrailerFieldReader implements ResponseReader.ObjectReader {

    public final ChallengeCollectionFragment.Workout1.Fragments.Mapper mapper;

    /**
     * The mapper is not checked for null here, so a null mapper fails only when read is called.
     */
    public TrailerFieldReader(ChallengeCollectionFragment.Workout1.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.workoutFragmentFieldMapper.map(reader);
    }
}
