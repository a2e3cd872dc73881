package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one list item of the non-English positive query into a WorkoutsByAdvancedFiltersRandom
 * through the data mapper's workoutsMapper.
 */
public final class PositiveNonEnglishWorkoutsContextReader implements s3.j_2.a_2<RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> {
  public final RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper;

  public PositiveNonEnglishWorkoutsContextReader(RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom a(
      final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b is called on e with the item's key and value before the read, and d after it. Keep the two
    // calls paired around the mapper call.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // The child reader reuses the parent's a, c_3, d and e and only swaps in the item value, so
    // nested reads share them.
    f4.a_2 positiveEnglishNonEnglishcontextobjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom objectcdata = dataMapper.workoutsMapper.read(positiveEnglishNonEnglishcontextobjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
