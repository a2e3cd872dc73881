/*
 * Reads a TodayDailyPlanQuery DailyWorkout in two steps: its string field from
 * DailyWorkout.FIELDS, then a workout fragment, which is wrapped in Fragments and joined with the
 * string.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

public final class DailyWorkoutReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public DailyWorkoutReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    TodayDailyPlanQuery.DailyWorkout.Mapper mapper = dataMapper.dailyWorkoutFieldMapper;
    String typename = reader.readString(TodayDailyPlanQuery.DailyWorkout.FIELDS[0]);
    TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper fragmentsMapper = mapper.fragmentsFieldMapper;
    // The fragment key comes from the Fragments mapper's own FIELDS, not DailyWorkout's, and the
    // cast expects WorkoutFragmentReader to return a WorkoutFragment.
    WorkoutFragment fragment = (WorkoutFragment) reader.readFragment(TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper.FIELDS[0], new WorkoutFragmentReader(fragmentsMapper));
    TodayDailyPlanQuery.DailyWorkout.Fragments fragments = new TodayDailyPlanQuery.DailyWorkout.Fragments(fragment);
    return new TodayDailyPlanQuery.DailyWorkout(typename, fragments);
  }
}
