/*
 * Apollo custom scalar adapter that converts Date values to and from strings of the form
 * year-month-day.
 */
package app.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import kotlin.jvm.internal.Intrinsics;

public final class DateAdapter implements CustomTypeAdapter<Date> {
    @Override
    public final CustomTypeValue<?> encode(Date value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Formats with the default locale into a four-digit year, two-digit month and two-digit
        // day, the same shape decode parses.
        String format = String.format("%1$tY-%1$tm-%1$td", Arrays.copyOf(new Object[]{value}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return new CustomTypeValue.GraphQLString(format);
    }

    @Override
    public final Date decode(CustomTypeValue<?> adapterValue) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parse = simpleDateFormat.parse(String.valueOf(adapterValue.value));
            // A null parse result is replaced with the current time.
            return parse == null ? new Date() : parse;
        } catch (ParseException e) {
            // Unparseable text surfaces as an unchecked RuntimeException wrapping the
            // ParseException.
            throw new RuntimeException(e);
        }
    }
}
