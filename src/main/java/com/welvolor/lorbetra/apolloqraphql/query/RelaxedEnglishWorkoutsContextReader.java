/*
 * Per-element step for the workouts list of RecommendedRelaxedItemsEnglishQuery; the list reader
 * calls read once for every element.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one relaxed English list item into a WorkoutsByAdvancedFiltersRandom, using this query's
 * workoutsMapper.
 */
public final class RelaxedEnglishWorkoutsContextReader implements ResponseReader.ListReader<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  /**
   * Mapper of the relaxed query; its type differs from the positive query's DataMapper, so each
   * workouts reader is tied to its own query.
   */
  public final RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper;

  public RelaxedEnglishWorkoutsContextReader(RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom read(final ResponseReader.ListItemReader listItemReader) {
    // readObject opens the element as a nested object before it is mapped.
    return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom>) reader -> dataMapper.workoutsMapper.map(reader));
  }
}
