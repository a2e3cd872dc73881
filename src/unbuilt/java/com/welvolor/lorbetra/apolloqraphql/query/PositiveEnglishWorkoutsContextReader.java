package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * The English counterpart of the non-English workouts reader. It reads through this query's own
 * data mapper and workoutsMapper.
 */
public final class PositiveEnglishWorkoutsContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  public final RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper;

  public PositiveEnglishWorkoutsContextReader(RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom a(
      final ResponseReader.ListItemReader context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b runs on e before the mapper call and d after it, both with the same key and value. A throw
    // from the mapper skips d.
    context.this$0.e.b(context.a, object);
    ResponseReader parentReader = context.this$0;
    // Only the second argument differs from the parent reader.
    ResponseReader positiveEnglishNonEnglishcontextobjectreader = new ResponseReader<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom objectcdata = dataMapper.workoutsMapper.read(positiveEnglishNonEnglishcontextobjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
