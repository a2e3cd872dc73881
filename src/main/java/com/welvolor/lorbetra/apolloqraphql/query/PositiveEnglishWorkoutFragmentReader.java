/*
 * Reads the workout fragment of a RecommendedPositiveItemsEnglishQuery
 * WorkoutsByAdvancedFiltersRandom item by passing the reader to the fragments mapper's
 * workoutFragmentFieldMapper, returning the result unchanged and typed as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PositiveEnglishWorkoutFragmentReader implements ResponseReader.ObjectReader {
  public final RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.Fragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsMapper;

  public PositiveEnglishWorkoutFragmentReader(
      RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.Fragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.workoutFragmentFieldMapper.map(reader);
  }
}
