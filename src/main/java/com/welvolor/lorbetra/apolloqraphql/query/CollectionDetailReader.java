package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the collectionMapper of the given data mapper.
 */
public final class CollectionDetailReader implements s3.j_2.b_2 {

    public final CollectionDetailQuery.Data.Mapper dataMapper;

    public CollectionDetailReader(CollectionDetailQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return dataMapper.collectionMapper.a(responseReader);
    }
}
