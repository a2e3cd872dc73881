package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the recipeMapper of the given data mapper.
 */
public final class RecipeLightReader implements s3.j_2.b_2 {

    public final RecipeLightQuery.Data.DataMapper dataMapper;

    public RecipeLightReader(RecipeLightQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return dataMapper.recipeMapper.a(responseReader);
    }
}
