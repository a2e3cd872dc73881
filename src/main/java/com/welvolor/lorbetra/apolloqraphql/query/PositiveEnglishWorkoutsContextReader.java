/*
 * Per-element step for the RecommendedPositiveItemsEnglishQuery workouts list: each element is
 * opened as a nested object and mapped to WorkoutsByAdvancedFiltersRandom.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * The English counterpart of the non-English workouts reader. It reads through this query's own
 * data mapper and workoutsFieldMapper.
 */
public final class PositiveEnglishWorkoutsContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  public final RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper;

  public PositiveEnglishWorkoutsContextReader(RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom read(final ResponseReader.ListItemReader listItemReader) {
    // The list reader calls this once per element, so workoutsFieldMapper runs once per item; the
    // cast gives the lambda its item type.
    return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom>) reader -> dataMapper.workoutsFieldMapper.map(reader));
  }
}
