package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Used by TodayDailyPlanWorkoutMapper for the workout fragment; forwards the reader to the
 * WorkoutOfTheDay fragment mapper.
 */
public final class TodayDailyPlanSessionMapper implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayFragments.WorkoutOfTheDayFragmentsMapper session;

    public TodayDailyPlanSessionMapper(TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayFragments.WorkoutOfTheDayFragmentsMapper fragments) {
        this.session = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.session.fragmentMapper.read(field);
    }
}
