package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one list item of the non-English positive query into a WorkoutsByAdvancedFiltersRandom
 * through the data mapper's workoutsMapper.
 */
public final class PositiveNonEnglishWorkoutsContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  public final RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper;

  public PositiveNonEnglishWorkoutsContextReader(RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom a(
      final ResponseReader.ListItemReader context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b is called on e with the item's key and value before the read, and d after it. Keep the two
    // calls paired around the mapper call.
    context.this$0.e.b(context.a, object);
    ResponseReader parentReader = context.this$0;
    // The child reader reuses the parent's a, c_3, d and e and only swaps in the item value, so
    // nested reads share them.
    ResponseReader positiveEnglishNonEnglishcontextobjectreader = new ResponseReader<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom objectcdata = dataMapper.workoutsMapper.read(positiveEnglishNonEnglishcontextobjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
