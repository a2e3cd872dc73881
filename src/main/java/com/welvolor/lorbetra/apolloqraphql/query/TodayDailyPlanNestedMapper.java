/*
 * Object reader for one TheLatestPublishedWorkout item. It passes the reader to the workout
 * fragment mapper in the given fragments mapper and returns that result as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanNestedMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.TheLatestPublishedWorkout.Fragments.Mapper nested;

    public TodayDailyPlanNestedMapper(TodayDailyPlanQuery.TheLatestPublishedWorkout.Fragments.Mapper fragments) {
        this.nested = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.nested.workoutFragmentFieldMapper.map(reader);
    }
}
