package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Forwards the reader to the daily plan query's Workout2 fragment mapper.
 */
public final class TodayDailyPlanLinkMapper implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper link;

    public TodayDailyPlanLinkMapper(TodayDailyPlanQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragments) {
        this.link = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.link.fragmentMapper.read(field);
    }
}
