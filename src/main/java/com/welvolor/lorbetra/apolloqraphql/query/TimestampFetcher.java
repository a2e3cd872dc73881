package com.welvolor.lorbetra.apolloqraphql.query;

import java.util.Date;

public final class TimestampFetcher implements s3.j_2.a_2<Date> {

    @Override
    public final Object a(f4.a_2.a_3 listItemReader) {
        // A null item passes the cast; any non-Date value throws ClassCastException.
        return (Date) listItemReader.a();
    }
}
