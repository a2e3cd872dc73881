/*
 * Decodes one nested object by giving the whole reader to the workout-details fragment mapper
 * inside the supplied fragments mapper. Nothing is read here first, and the result is returned as
 * Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class GetWorkoutMapper implements ResponseReader.ObjectReader {
    public final GetWorkoutQuery.Workout2.Fragments.FragmentsMapper workout;

    public GetWorkoutMapper(GetWorkoutQuery.Workout2.Fragments.FragmentsMapper fragments) {
        this.workout = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.workout.workoutDetailsFragmentFieldMapper.map(reader);
    }
}
