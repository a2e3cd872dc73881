package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Passes the reader unchanged to the song fragment mapper for GetSongQuery's Song2.
 */
public final class SongFragmentReader implements s3.j_2.b_2 {
  public final GetSongQuery.Song2.Fragments.Mapper fragmentsMapper;

  public SongFragmentReader(GetSongQuery.Song2.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.songFragmentMapper.read(reader);
  }
}
