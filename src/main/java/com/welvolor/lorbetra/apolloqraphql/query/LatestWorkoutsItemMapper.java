package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Forwards the reader to the LatestPublishedWorkout fragment mapper and returns its result as is.
 */
public final class LatestWorkoutsItemMapper implements s3.j_2.b_2 {

    public final LatestWorkoutsQuery.LatestPublishedWorkout.LatestPublishedWorkoutFragments.LatestPublishedWorkoutFragmentsMapper item;

    public LatestWorkoutsItemMapper(LatestWorkoutsQuery.LatestPublishedWorkout.LatestPublishedWorkoutFragments.LatestPublishedWorkoutFragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.item.fragmentMapper.read(field);
    }
}
