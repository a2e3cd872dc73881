package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts the videoMapper of the given mapper into an object reader.
 */
public final class TrailerFieldReader implements ResponseReader.ObjectReader {

    public final ChallengeCollectionFragment.Workout2.WorkoutFragments.WorkoutFragmentsMapper mapper;

    /**
     * The mapper is not checked for null here, so a null mapper fails only when a is called.
     */
    public TrailerFieldReader(ChallengeCollectionFragment.Workout2.WorkoutFragments.WorkoutFragmentsMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(ResponseReader reader) {
        return mapper.videoMapper.map(reader);
    }
}
