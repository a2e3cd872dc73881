package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given Workout2 fragments mapper.
 */
public final class CollectionItemFragmentReader implements s3.j_2.b_2 {

    public final CollectionDetailQuery.Workout2.Fragments.Mapper fragmentMapper;

    public CollectionItemFragmentReader(CollectionDetailQuery.Workout2.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
