/*
 * Reads a GetWorkoutQuery Workout2: the string at Workout2.RESPONSE_FIELDS[0], then a details
 * fragment read through GetWorkoutMapper, wrapped in Fragments and combined into Workout2.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment;

public final class Workout2Reader implements ResponseReader.ObjectReader {
  public final GetWorkoutQuery.Data.DataMapper dataMapper;

  public Workout2Reader(GetWorkoutQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    // Used only to reach its fragments mapper.
    GetWorkoutQuery.Workout2.WorkoutMapper mapper = dataMapper.workoutMapper;
    String typename = reader.readString(GetWorkoutQuery.Workout2.RESPONSE_FIELDS[0]);
    GetWorkoutQuery.Workout2.Fragments.FragmentsMapper fragmentsMapper = mapper.fragmentsFieldMapper;
    // The key is the FragmentsMapper's RESPONSE_FIELDS[0], and the cast expects GetWorkoutMapper
    // to return a WorkoutDetailsFragment.
    WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) reader.readFragment(GetWorkoutQuery.Workout2.Fragments.FragmentsMapper.RESPONSE_FIELDS[0], new GetWorkoutMapper(fragmentsMapper));
    GetWorkoutQuery.Workout2.Fragments fragments = new GetWorkoutQuery.Workout2.Fragments(fragment);
    return new GetWorkoutQuery.Workout2(typename, fragments);
  }
}
