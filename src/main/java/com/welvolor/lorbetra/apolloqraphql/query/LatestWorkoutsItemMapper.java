/*
 * Object reader that hands the reader straight to the workout fragment mapper inside the given
 * fragments mapper. It returns whatever that mapper builds, typed only as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class LatestWorkoutsItemMapper implements ResponseReader.ObjectReader {

    public final LatestWorkoutsQuery.LatestPublishedWorkout.Fragments.FragmentsMapper item;

    public LatestWorkoutsItemMapper(LatestWorkoutsQuery.LatestPublishedWorkout.Fragments.FragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.item.workoutFragmentFieldMapper.map(reader);
    }
}
