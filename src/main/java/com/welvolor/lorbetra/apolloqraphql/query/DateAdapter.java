package com.welvolor.lorbetra.apolloqraphql.query;

import java.util.Date;

/**
 * Returns one list item's value as a Date. Any other type throws ClassCastException.
 */
public final class DateAdapter implements s3.j_2.a_2<Date> {

    @Override
    public Date a(f4.a_2.a_3 listItemReader) {
        return (Date) listItemReader.a();
    }
}
