package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Forwards the reader to the TheLatestPublishedWorkout fragment mapper and returns its result
 * unchanged.
 */
public final class TodayDailyPlanNestedMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.TheLatestPublishedWorkout.TheLatestPublishedWorkoutFragments.TheLatestPublishedWorkoutFragmentsMapper nested;

    public TodayDailyPlanNestedMapper(TodayDailyPlanQuery.TheLatestPublishedWorkout.TheLatestPublishedWorkoutFragments.TheLatestPublishedWorkoutFragmentsMapper fragments) {
        this.nested = fragments;
    }

    @Override
    public final Object read(ResponseReader field) {
        return this.nested.fragmentMapper.read(field);
    }
}
