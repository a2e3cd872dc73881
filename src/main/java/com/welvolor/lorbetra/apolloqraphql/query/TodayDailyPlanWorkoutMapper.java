/*
 * Builds a TodayDailyPlanQuery.WorkoutOfTheDay by hand. It reads the typename, reads the workout
 * fragment through a TodayDailyPlanSessionMapper wrapped around the workout-of-the-day fragments
 * mapper, then nests the fragment in Fragments and the result object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

public final class TodayDailyPlanWorkoutMapper implements ResponseReader.ObjectReader {
    public final TodayDailyPlanQuery.Data.Mapper dataMapper;

    public TodayDailyPlanWorkoutMapper(TodayDailyPlanQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final Object read(ResponseReader reader) {
        TodayDailyPlanQuery.WorkoutOfTheDay.Mapper workoutOfTheDayMapper = this.dataMapper.workoutOfTheDayFieldMapper;
        // Index 0 of WorkoutOfTheDay.FIELDS gives the typename, and it is read before the fragment
        // on the same reader.
        String typename = reader.readString(TodayDailyPlanQuery.WorkoutOfTheDay.FIELDS[0]);
        TodayDailyPlanQuery.WorkoutOfTheDay.Fragments.Mapper fragmentsMapper = workoutOfTheDayMapper.fragmentsFieldMapper;
        // The fragment field is index 0 of the fragments mapper's FIELDS. The cast throws
        // ClassCastException if the session mapper returns another type.
        WorkoutFragment workoutFragment = (WorkoutFragment) reader.readFragment(TodayDailyPlanQuery.WorkoutOfTheDay.Fragments.Mapper.FIELDS[0], new TodayDailyPlanSessionMapper(fragmentsMapper));
        TodayDailyPlanQuery.WorkoutOfTheDay.Fragments fragments = new TodayDailyPlanQuery.WorkoutOfTheDay.Fragments(workoutFragment);
        // The typename and the single-fragment wrapper are the only two values the WorkoutOfTheDay
        // is built from.
        return new TodayDailyPlanQuery.WorkoutOfTheDay(typename, fragments);
    }
}
