/*
 * Reads each list element as the DATE custom scalar and casts it to java.util.Date, so a value
 * that is not a Date throws ClassCastException.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.util.Date;

public final class DateAdapter implements ResponseReader.ListReader<Date> {

    @Override
    public Date read(ResponseReader.ListItemReader listItemReader) {
        return (Date) listItemReader.readCustomType(CustomType.DATE);
    }
}
