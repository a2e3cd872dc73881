package app.network;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The DateTime scalar: a Date sent and read as ISO-8601 text with milliseconds and zone offset,
 * e.g. 2020-05-04T10:15:30.000+0200.
 */
public final class DateTimeAdapter implements CustomTypeAdapter<Date> {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @Override
    public CustomTypeValue<?> encode(Date value) {
        return new CustomTypeValue.GraphQLString(new SimpleDateFormat(PATTERN, Locale.US).format(value));
    }

    @Override
    public Date decode(CustomTypeValue<?> value) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(String.valueOf(value.value));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
