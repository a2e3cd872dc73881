package com.welvolor.lorbetra.apolloqraphql.query;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment;

/**
 * Builds a Workout2 from its typename and a WorkoutDetailsFragment, not the lighter
 * WorkoutFragment used by DailyWorkoutReader.
 */
public final class Workout2Reader implements s3.j_2.b_2 {
  public final GetWorkoutQuery.Data.DataMapper dataMapper;

  public Workout2Reader(GetWorkoutQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    GetWorkoutQuery.Workout2.Mapper mapper = dataMapper.workoutMapper;
    String typename = reader.b(GetWorkoutQuery.Workout2.RESPONSE_FIELDS[0]);
    GetWorkoutQuery.Workout2.Fragments.Mapper fragmentsMapper = mapper.fragmentsMapper;
    // Index 0 of the Fragments mapper's RESPONSE_FIELDS names the fragment field.
    WorkoutDetailsFragment fragment = reader.d(GetWorkoutQuery.Workout2.Fragments.Mapper.RESPONSE_FIELDS[0], new WorkoutDetailsFragmentReader(fragmentsMapper));
    GetWorkoutQuery.Workout2.Fragments fragments = new GetWorkoutQuery.Workout2.Fragments(fragment);
    return new GetWorkoutQuery.Workout2(typename, fragments);
  }
}
