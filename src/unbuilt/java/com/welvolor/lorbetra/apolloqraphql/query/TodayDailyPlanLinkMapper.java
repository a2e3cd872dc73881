package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Forwards the reader to the daily plan query's Workout2 fragment mapper.
 */
public final class TodayDailyPlanLinkMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper link;

    public TodayDailyPlanLinkMapper(TodayDailyPlanQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragments) {
        this.link = fragments;
    }

    @Override
    public final Object read(ResponseReader field) {
        return this.link.fragmentMapper.read(field);
    }
}
