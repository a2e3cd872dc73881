package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Forwards the reader to the TheLatestPublishedWorkout fragment mapper and returns its result
 * unchanged.
 */
public final class TodayDailyPlanNestedMapper implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.TheLatestPublishedWorkout.TheLatestPublishedWorkoutFragments.TheLatestPublishedWorkoutFragmentsMapper nested;

    public TodayDailyPlanNestedMapper(TodayDailyPlanQuery.TheLatestPublishedWorkout.TheLatestPublishedWorkoutFragments.TheLatestPublishedWorkoutFragmentsMapper fragments) {
        this.nested = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.nested.fragmentMapper.read(field);
    }
}
