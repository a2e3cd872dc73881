/*
 * Wraps a CollectionDetailQuery data mapper as an ObjectReader. read builds the nested object with
 * collectionFieldMapper and returns it as a raw Object, so any caller must cast the result to its
 * type.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the collection mapper of the given data mapper.
 */
public final class CollectionDetailReader implements ResponseReader.ObjectReader {

    public final CollectionDetailQuery.Data.Mapper dataMapper;

    public CollectionDetailReader(CollectionDetailQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return dataMapper.collectionFieldMapper.map(responseReader);
    }
}
