/*
 * Lets Apollo's readFragment call the WorkoutFragmentMapper held by a
 * CollectionFragment.Workout.Fragments.Mapper; a null fragmentsMapper is accepted here and fails
 * only when read() runs.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class WorkoutFragmentsAdapter implements ResponseReader.ObjectReader {
  public final CollectionFragment.Workout.Fragments.Mapper fragmentsMapper;

  public WorkoutFragmentsAdapter(CollectionFragment.Workout.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return fragmentsMapper.workoutFragmentFieldMapper.map(reader);
  }
}
