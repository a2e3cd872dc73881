/*
 * Turns each element of a RecommendedRelaxedItemsEnglishQuery meditation list into a
 * MeditationRandom by opening it with readObject and passing it to the data mapper's
 * meditationMapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RelaxedEnglishMeditationContextReader implements ResponseReader.ListReader<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> {
  public final RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper;

  public RelaxedEnglishMeditationContextReader(RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom read(final ResponseReader.ListItemReader listItemReader) {
    // The cast gives the lambda its item type so readObject returns a MeditationRandom.
    return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedRelaxedItemsEnglishQuery.MeditationRandom>) r -> dataMapper.meditationMapper.map(r));
  }
}
