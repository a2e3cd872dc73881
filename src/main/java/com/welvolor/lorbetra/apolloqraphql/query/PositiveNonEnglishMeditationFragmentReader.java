package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads the MusicForFocusRandom fragment through the song fragment mapper and passes the reader on
 * unchanged.
 */
public final class PositiveNonEnglishMeditationFragmentReader implements s3.j_2.b_2 {
  public final RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom.Fragments.Mapper fragmentsMapper;

  public PositiveNonEnglishMeditationFragmentReader(RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.songFragmentMapper.read(reader);
  }
}
