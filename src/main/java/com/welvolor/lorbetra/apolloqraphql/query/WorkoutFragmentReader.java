/*
 * Reads a DailyWorkout workout fragment through workoutFragmentFieldMapper; DailyWorkoutReader
 * hands it to readFragment and casts the result to WorkoutFragment.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class WorkoutFragmentReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper fragmentsMapper;

  public WorkoutFragmentReader(TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.workoutFragmentFieldMapper.map(reader);
  }
}
