/*
 * Per-element step for a list in RecommendedPositiveItemsNonEnglishQuery, where each element is
 * opened with readObject before it is mapped.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one non-English positive list item. Unlike the English variant, it reads through
 * musicForFocusRandomFieldMapper and yields MusicForFocusRandom.
 */
public final class PositiveNonEnglishMeditationContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom> {
  /**
   * Query-level mapper of the non-English query; its type differs from the English DataMapper, so
   * the two readers cannot be swapped.
   */
  public final RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper;

  public PositiveNonEnglishMeditationContextReader(RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom>) reader -> dataMapper.musicForFocusRandomFieldMapper.map(reader));
  }
}
