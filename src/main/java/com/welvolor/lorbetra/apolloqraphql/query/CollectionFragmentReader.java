/*
 * Lets a CollectionDetailQuery Song fragments mapper serve as an ObjectReader. read calls the
 * mapper's songFragmentFieldMapper on the current response reader and returns the built song
 * fragment as an untyped Object for the caller to cast.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the fragmentMapper field of the given Song fragments mapper.
 */
public final class CollectionFragmentReader implements ResponseReader.ObjectReader {

    public final CollectionDetailQuery.Song.Fragments.Mapper fragmentMapper;

    public CollectionFragmentReader(CollectionDetailQuery.Song.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.songFragmentFieldMapper.map(responseReader);
    }
}
