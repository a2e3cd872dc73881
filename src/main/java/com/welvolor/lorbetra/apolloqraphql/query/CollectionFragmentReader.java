package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given Song2 fragments mapper.
 */
public final class CollectionFragmentReader implements s3.j_2.b_2 {

    public final CollectionDetailQuery.Song2.Fragments.Mapper fragmentMapper;

    public CollectionFragmentReader(CollectionDetailQuery.Song2.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
