package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;

/**
 * Builds a DailyWorkout from its typename and a WorkoutFragment wrapped in Fragments.
 */
public final class DailyWorkoutReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public DailyWorkoutReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    TodayDailyPlanQuery.DailyWorkout.Mapper mapper = dataMapper.dailyWorkoutMapper;
    String typename = reader.readString(TodayDailyPlanQuery.DailyWorkout.RESPONSE_FIELDS[0]);
    TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper fragmentsMapper = mapper.fragmentsMapper;
    // The fragment field is index 0 of the Fragments mapper's RESPONSE_FIELDS, a different array
    // from the one used for the typename.
    WorkoutFragment fragment = reader.readFragment(TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper.RESPONSE_FIELDS[0], new WorkoutFragmentReader(fragmentsMapper));
    TodayDailyPlanQuery.DailyWorkout.Fragments fragments = new TodayDailyPlanQuery.DailyWorkout.Fragments(fragment);
    return new TodayDailyPlanQuery.DailyWorkout(typename, fragments);
  }
}
