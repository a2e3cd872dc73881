package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Hands the reader unchanged to the workout fragment mapper. DailyWorkoutReader uses this for its
 * fragment field.
 */
public final class WorkoutFragmentReader implements s3.j_2.b_2 {
  public final TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper fragmentsMapper;

  public WorkoutFragmentReader(TodayDailyPlanQuery.DailyWorkout.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.workoutFragmentMapper.read(reader);
  }
}
