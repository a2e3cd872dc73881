/*
 * Adapts the MusicFragments mapper of RecommendedEnergizedItemsQuery's MusicForFocusRandom to an
 * ObjectReader. read builds the song fragment with songFragmentMapper from the current response
 * reader and returns it as an untyped Object, which the caller casts.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class EnergizedFragmentReader implements ResponseReader.ObjectReader {

    public final RecommendedEnergizedItemsQuery.MusicForFocusRandom.MusicFragments.MusicFragmentsMapper fragmentMapper;

    public EnergizedFragmentReader(RecommendedEnergizedItemsQuery.MusicForFocusRandom.MusicFragments.MusicFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.songFragmentMapper.map(responseReader);
    }
}
