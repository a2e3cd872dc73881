/*
 * Per-element step for the workouts list of RecommendedPositiveItemsNonEnglishQuery; the list
 * reader calls read once for each element.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one list item of the non-English positive query into a WorkoutsByAdvancedFiltersRandom
 * through the data mapper's workoutsByAdvancedFiltersRandomFieldMapper.
 */
public final class PositiveNonEnglishWorkoutsContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  public final RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper;

  public PositiveNonEnglishWorkoutsContextReader(RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom read(final ResponseReader.ListItemReader listItemReader) {
    // Each element is opened as a nested object and mapped, so a list of four items yields four
    // WorkoutsByAdvancedFiltersRandom values; the cast gives the lambda its item type.
    return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom>) reader -> dataMapper.workoutsByAdvancedFiltersRandomFieldMapper.map(reader));
  }
}
