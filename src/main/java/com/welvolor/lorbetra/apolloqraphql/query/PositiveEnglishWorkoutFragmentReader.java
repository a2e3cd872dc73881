package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads the English positive query's workout fragment through the workout fragment mapper, handing
 * over the reader as is.
 */
public final class PositiveEnglishWorkoutFragmentReader implements s3.j_2.b_2 {
  public final RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.Fragments.Mapper fragmentsMapper;

  public PositiveEnglishWorkoutFragmentReader(
      RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.workoutFragmentMapper.read(reader);
  }
}
