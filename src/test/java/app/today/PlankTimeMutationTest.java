/*
 * Checks how PlankTimeMutation turns a response body into PlankTimeData. The helper builds a
 * mutation with fixed arguments, feeds the JSON text through an okio Buffer and casts the parsed
 * data.
 */
package app.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.Response;

import java.util.Date;

import okio.Buffer;

import org.junit.Test;

public class PlankTimeMutationTest {

    private static PlankTimeMutation.PlankTimeData parse(String json) throws Exception {
        // The id and the two dates (the epoch and one minute after it) are fixed values; the test
        // checks only what parse returns.
        PlankTimeMutation mutation = new PlankTimeMutation("plank-1", new Date(0L), new Date(60000L));
        Response response = mutation.parse(new Buffer().writeUtf8(json));
        return (PlankTimeMutation.PlankTimeData) response.getData();
    }

    @Test
    public void readsThePlankTimerMessageAndANullPlankTimer() throws Exception {
        PlankTimeMutation.PlankTimeData data =
                parse("{\"data\":{\"plankTimer\":{\"__typename\":\"PlankTimerType\",\"message\":\"saved\"}}}");
        assertEquals("PlankTimerType", data.plankTimer.json__typename);
        assertEquals("saved", data.plankTimer.message);

        // A JSON null for plankTimer must come back as a null field rather than an error.
        assertNull(parse("{\"data\":{\"plankTimer\":null}}").plankTimer);
    }
}
