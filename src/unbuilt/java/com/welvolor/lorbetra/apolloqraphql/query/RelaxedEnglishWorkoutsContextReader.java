package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one relaxed English list item into a WorkoutsByAdvancedFiltersRandom, using this query's
 * workoutsByAdvancedFiltersRandomMapper rather than a workoutsMapper.
 */
public final class RelaxedEnglishWorkoutsContextReader implements ResponseReader.ListReader<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  public final RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper;

  public RelaxedEnglishWorkoutsContextReader(RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom a(
      final ResponseReader.ListItemReader context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // The b and d calls on e with the same key and value bracket the mapper call. Keep them
    // paired.
    context.this$0.e.b(context.a, object);
    ResponseReader parentReader = context.this$0;
    // The child reader shares the parent's a, c_3, d and e.
    ResponseReader workoutsByAdvancedFiltersRandomContextObjectreader = new ResponseReader<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom objectcdata = dataMapper.workoutsByAdvancedFiltersRandomMapper.read(workoutsByAdvancedFiltersRandomContextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
