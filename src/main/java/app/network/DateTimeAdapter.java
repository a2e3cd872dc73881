package app.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

/**
 * The GraphQL DateTime scalar: ISO 8601 with milliseconds and zone, as the mutations send their
 * times (completedAt, startedAt, endedAt) and the server answers them.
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
            throw new IllegalArgumentException("Not a DateTime: " + value.value, e);
        }
    }
}
