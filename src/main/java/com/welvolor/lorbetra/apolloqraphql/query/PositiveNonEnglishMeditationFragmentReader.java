/*
 * Reads the song fragment of a RecommendedPositiveItemsNonEnglishQuery MusicForFocusRandom item by
 * passing the reader to songFragmentFieldMapper and returning its result as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PositiveNonEnglishMeditationFragmentReader implements ResponseReader.ObjectReader {
  /**
   * Taken from the MusicForFocusRandom fragments, not from the English query's MeditationRandom
   * fragments.
   */
  public final RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom.MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper fragmentsMapper;

  public PositiveNonEnglishMeditationFragmentReader(RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom.MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.songFragmentFieldMapper.map(reader);
  }
}
