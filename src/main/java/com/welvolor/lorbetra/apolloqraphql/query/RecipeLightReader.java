/*
 * Lets a RecipeLightQuery data mapper act as an ObjectReader for the nested recipe object. read
 * returns the mapped value as a raw Object, so the caller casts it, and the class keeps no other
 * state.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the recipeFieldMapper of the given data mapper.
 */
public final class RecipeLightReader implements ResponseReader.ObjectReader {

    public final RecipeLightQuery.Data.DataMapper dataMapper;

    public RecipeLightReader(RecipeLightQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return dataMapper.recipeFieldMapper.map(responseReader);
    }
}
