package com.welvolor.lorbetra.apolloqraphql.query;

public final class PlankInfoItemMapper implements s3.j_2.b_2 {
    public final PlankInfoQuery.Data.PlankInfoDataMapper data;

    public PlankInfoItemMapper(PlankInfoQuery.Data.PlankInfoDataMapper mapper) {
        this.data = mapper;
    }

    @Override
    public final Object a(s3.j_2 field) {
        q3.p_2[] fields = PlankInfoQuery.Plank.FIELDS;
        String typename = field.b(fields[0]);
        // Stays a boxed Integer and is passed on unchanged, so a null from the reader reaches the
        // Plank as null.
        Integer value = field.g(fields[1]);
        return new PlankInfoQuery.Plank(typename, value);
    }
}
