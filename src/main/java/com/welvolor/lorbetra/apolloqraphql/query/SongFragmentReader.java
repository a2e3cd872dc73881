/*
 * Reads a GetSongQuery Song2 song fragment by passing the reader to the fragments mapper's
 * songFragmentMapper; Song2Reader hands it to readFragment and casts the result.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SongFragmentReader implements ResponseReader.ObjectReader {
  public final GetSongQuery.Song2.SongFragments.SongFragmentsMapper fragmentsMapper;

  public SongFragmentReader(GetSongQuery.Song2.SongFragments.SongFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.songFragmentMapper.map(reader);
  }
}
