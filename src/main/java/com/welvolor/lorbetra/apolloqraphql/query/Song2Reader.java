/*
 * Reads a GetSongQuery Song2: the string at Song2.FIELDS[0], then a song fragment read by a
 * SongFragmentReader built on the song mapper's fragmentsMapper, wrapped in SongFragments before
 * Song2 is built.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;

public final class Song2Reader implements ResponseReader.ObjectReader {
  public final GetSongQuery.Data.DataMapper dataMapper;

  public Song2Reader(GetSongQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    GetSongQuery.Song2.SongMapper mapper = dataMapper.songMapper;
    String typename = reader.readString(GetSongQuery.Song2.FIELDS[0]);
    GetSongQuery.Song2.SongFragments.SongFragmentsMapper fragmentsMapper = mapper.fragmentsMapper;
    // The key is the fragments mapper's FIELDS[0], and the cast expects SongFragmentReader's
    // songFragmentMapper to return a SongFragment.
    SongFragment fragment = (SongFragment) reader.readFragment(GetSongQuery.Song2.SongFragments.SongFragmentsMapper.FIELDS[0], new SongFragmentReader(fragmentsMapper));
    GetSongQuery.Song2.SongFragments fragments = new GetSongQuery.Song2.SongFragments(fragment);
    return new GetSongQuery.Song2(typename, fragments);
  }
}
