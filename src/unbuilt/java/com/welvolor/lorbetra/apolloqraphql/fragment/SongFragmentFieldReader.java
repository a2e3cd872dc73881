package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SongFragmentFieldReader implements ResponseReader.ObjectReader {
    public final SongFragment.Dimension.Fragments.Mapper songHolder;

    public SongFragmentFieldReader(SongFragment.Dimension.Fragments.Mapper songHolder) {
        this.songHolder = songHolder;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return DimensionFragment.DimensionFragmentMapper.read(reader);
    }
}
