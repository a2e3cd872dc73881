/*
 * Checks DateAdapter in both directions. Decoding "2024-03-05" is read back field by field through
 * a Calendar in the default time zone. Text in another layout is refused. Encoding a date gives
 * back the same year-month-day text.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.CustomTypeValue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateAdapterTest {
    @Test
    public void decodesYearMonthDayAndRefusesOtherText() {
        Date date = new DateAdapter().decode(new CustomTypeValue.GraphQLString("2024-03-05"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2024, calendar.get(Calendar.YEAR));
        // Calendar months count from zero, so March is compared with the MARCH constant, not 3.
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(5, calendar.get(Calendar.DAY_OF_MONTH));

        // Decoding "05/03/2024" must throw a RuntimeException. Reaching the AssertionError means
        // decode returned instead.
        try {
            new DateAdapter().decode(new CustomTypeValue.GraphQLString("05/03/2024"));
            throw new AssertionError("unparseable text must fail");
        } catch (RuntimeException expected) {
            // the ParseException is wrapped
        }
    }

    @Test
    public void encodesTheDateAsYearMonthDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the Date handed to encode holds only the day
        // that is set next.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5);
        assertEquals("2024-03-05", new DateAdapter().encode(calendar.getTime()).value);
    }
}
