package app.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nj.j_2;

import q3.b_2;
import q3.c;

public final class DateAdapter implements b_2 {
    @Override
    public final c b(Object value) {
        Date date = (Date) value;
        j_2.f(date, "value");
        return new c.g_2(android.support.v4.media.d_2.k(new Object[]{date}, 1, "date_format", "format(this, *args)"));
    }

    @Override
    public final Object a(c adapterValue) {
        try {
            // Parses year-month-day text using the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Object obj = adapterValue.a;
            Date parse = simpleDateFormat.parse(String.valueOf(obj));
            // If the parse yields null, the current date is returned.
            return parse == null ? new Date() : parse;
        } catch (ParseException e) {
            // Unparseable text, including "null" for a null value, surfaces as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
