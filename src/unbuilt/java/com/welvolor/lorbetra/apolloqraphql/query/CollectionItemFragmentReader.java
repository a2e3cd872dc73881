package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the fragmentMapper field of the given Workout2 fragments mapper.
 */
public final class CollectionItemFragmentReader implements ResponseReader.ObjectReader {

    public final CollectionDetailQuery.Workout2.Fragments.Mapper fragmentMapper;

    public CollectionItemFragmentReader(CollectionDetailQuery.Workout2.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.fragmentMapper.map(responseReader);
    }
}
