package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.util.Date;

/**
 * Reads each list element through the custom DATE scalar adapter and casts the value to
 * java.util.Date.
 */
public final class TimeFetcher implements ResponseReader.ListReader<Date> {

    @Override
    public final Date read(ResponseReader.ListItemReader listItemReader) {
        return (Date) listItemReader.readCustomType(CustomType.DATE);
    }
}
