package com.welvolor.lorbetra.apolloqraphql.fragment;

public final class SongFragmentFieldReader implements s3.j_2.b_2 {
    public final SongFragment.Dimension.Fragments.Mapper songHolder;

    public SongFragmentFieldReader(SongFragment.Dimension.Fragments.Mapper songHolder) {
        this.songHolder = songHolder;
    }

    @Override
    public final Object a(s3.j_2 reader) {
        return DimensionFragment.DimensionFragmentMapper.read(reader);
    }
}
