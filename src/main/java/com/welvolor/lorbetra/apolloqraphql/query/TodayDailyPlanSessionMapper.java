/*
 * Passes the reader to the workout fragment mapper of a WorkoutOfTheDay fragments mapper.
 * TodayDailyPlanWorkoutMapper uses it as the fragment reader and casts its Object result to
 * WorkoutFragment.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanSessionMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.WorkoutOfTheDay.Fragments.Mapper session;

    public TodayDailyPlanSessionMapper(TodayDailyPlanQuery.WorkoutOfTheDay.Fragments.Mapper fragments) {
        this.session = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.session.workoutFragmentFieldMapper.map(reader);
    }
}
