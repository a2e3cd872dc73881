package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

/**
 * Builds a WorkoutOfTheDay from the typename field and one workout fragment, which is wrapped in
 * WorkoutOfTheDayFragments.
 */
public final class TodayDailyPlanWorkoutMapper implements ResponseReader.ObjectReader {
    public final TodayDailyPlanQuery.Data.DataMapper dataMapper;

    public TodayDailyPlanWorkoutMapper(TodayDailyPlanQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final Object read(ResponseReader field) {
        TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayMapper workoutOfTheDayMapper = this.dataMapper.workoutOfTheDayMapper;
        String typename = field.readString(TodayDailyPlanQuery.WorkoutOfTheDay.FIELDS[0]);
        TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayFragments.WorkoutOfTheDayFragmentsMapper fragmentsMapper = workoutOfTheDayMapper.fragmentsMapper;
        // The fragment field is read through a new TodayDailyPlanSessionMapper, which passes the
        // nested reader to the fragments mapper taken from the data mapper.
        WorkoutFragment workoutFragment = field.readFragment(TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayFragments.WorkoutOfTheDayFragmentsMapper.FIELDS[0], new TodayDailyPlanSessionMapper(fragmentsMapper));
        TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayFragments fragments = new TodayDailyPlanQuery.WorkoutOfTheDay.WorkoutOfTheDayFragments(workoutFragment);
        return new TodayDailyPlanQuery.WorkoutOfTheDay(typename, fragments);
    }
}
