package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads the English MeditationRandom fragment through the song fragment mapper and passes the
 * reader on unchanged.
 */
public final class PositiveEnglishMeditationFragmentReader implements s3.j_2.b_2 {
  public final RecommendedPositiveItemsEnglishQuery.MeditationRandom.Fragments.Mapper fragmentsMapper;

  public PositiveEnglishMeditationFragmentReader(RecommendedPositiveItemsEnglishQuery.MeditationRandom.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.songFragmentMapper.read(reader);
  }
}
