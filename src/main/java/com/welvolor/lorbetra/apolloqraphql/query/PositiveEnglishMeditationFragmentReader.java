/*
 * Reads the song fragment of a RecommendedPositiveItemsEnglishQuery MeditationRandom by passing
 * the reader to the fragments mapper's songFragmentFieldMapper and returning its result as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PositiveEnglishMeditationFragmentReader implements ResponseReader.ObjectReader {
  public final RecommendedPositiveItemsEnglishQuery.MeditationRandom.Fragments.MeditationRandomFragmentsMapper fragmentsMapper;

  public PositiveEnglishMeditationFragmentReader(RecommendedPositiveItemsEnglishQuery.MeditationRandom.Fragments.MeditationRandomFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.songFragmentFieldMapper.map(reader);
  }
}
