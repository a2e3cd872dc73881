/*
 * Per-element reader for the meditation list of RecommendedPositiveItemsEnglishQuery; the same
 * DataMapper type also feeds PositiveEnglishWorkoutsContextReader.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one English positive list item into a MeditationRandom through the data mapper's
 * meditationFieldMapper.
 */
public final class PositiveEnglishMeditationContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsEnglishQuery.MeditationRandom> {
  public final RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper;

  public PositiveEnglishMeditationContextReader(RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsEnglishQuery.MeditationRandom read(final ResponseReader.ListItemReader listItemReader) {
    // The cast fixes the lambda's item type so readObject returns a MeditationRandom, once for
    // each list element.
    return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedPositiveItemsEnglishQuery.MeditationRandom>) r -> dataMapper.meditationFieldMapper.map(r));
  }
}
