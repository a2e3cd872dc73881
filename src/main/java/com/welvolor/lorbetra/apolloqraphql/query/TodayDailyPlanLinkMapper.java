/*
 * Decodes one Workout object by handing the reader to the workout fragment mapper of the given
 * fragments mapper. That mapper's result is returned as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanLinkMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.Workout.Fragments.Mapper link;

    public TodayDailyPlanLinkMapper(TodayDailyPlanQuery.Workout.Fragments.Mapper fragments) {
        this.link = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.link.workoutFragmentFieldMapper.map(reader);
    }
}
