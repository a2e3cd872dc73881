/*
 * Builds a PlankInfoQuery.Plank from the current object by reading two entries of the field table
 * PlankInfoQuery.Plank.FIELDS.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class PlankInfoItemMapper implements ResponseReader.ObjectReader {
    public final PlankInfoQuery.Data.PlankInfoDataMapper data;

    public PlankInfoItemMapper(PlankInfoQuery.Data.PlankInfoDataMapper mapper) {
        this.data = mapper;
    }

    @Override
    public final Object read(ResponseReader reader) {
        ResponseField[] fields = PlankInfoQuery.Plank.FIELDS;
        // Index 0 is read as a string and index 1 as an integer, in the order of the Plank
        // constructor's arguments.
        String typename = reader.readString(fields[0]);
        // value stays a boxed Integer, so a null from the reader reaches Plank without an unboxing
        // error.
        Integer value = reader.readInt(fields[1]);
        return new PlankInfoQuery.Plank(typename, value);
    }
}
