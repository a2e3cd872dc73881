/*
 * Lets a nested-object read use the dimensionFragmentFieldMapper of a
 * SongFragment.Dimension.Fragments.FragmentsMapper: read passes the reader to that mapper and
 * returns whatever it builds.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SongFragmentFieldReader implements ResponseReader.ObjectReader {
    public final SongFragment.Dimension.Fragments.FragmentsMapper songHolder;

    public SongFragmentFieldReader(SongFragment.Dimension.Fragments.FragmentsMapper songHolder) {
        this.songHolder = songHolder;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return songHolder.dimensionFragmentFieldMapper.map(reader);
    }
}
