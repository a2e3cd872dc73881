/*
 * Wraps a ChallengeDetailQuery Workout fragments mapper as an ObjectReader. read maps the current
 * object with workoutFragmentFieldMapper and returns the result untyped, holding no state besides
 * the mapper reference.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChallengeFragmentReader implements ResponseReader.ObjectReader {

    public final ChallengeDetailQuery.Workout.Fragments.FragmentsMapper fragmentMapper;

    public ChallengeFragmentReader(ChallengeDetailQuery.Workout.Fragments.FragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.workoutFragmentFieldMapper.map(responseReader);
    }
}
