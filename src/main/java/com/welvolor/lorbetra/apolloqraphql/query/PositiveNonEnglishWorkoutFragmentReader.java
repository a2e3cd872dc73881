/*
 * Reads the workout fragment of a RecommendedPositiveItemsNonEnglishQuery
 * WorkoutsByAdvancedFiltersRandom item by passing the reader to the fragments mapper's
 * workoutFragmentFieldMapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PositiveNonEnglishWorkoutFragmentReader implements ResponseReader.ObjectReader {
  /**
   * Nested under WorkoutsByAdvancedFiltersRandomFragments of the non-English query, so its type
   * does not match the English reader's mapper.
   */
  public final RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsMapper;

  public PositiveNonEnglishWorkoutFragmentReader(
      RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.workoutFragmentFieldMapper.map(reader);
  }
}
