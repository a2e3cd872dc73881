/*
 * Checks how HttpErrorMessage.get turns a Retrofit HttpException into a message type chosen by
 * status code. The first test covers a 422 with field errors, the 401, 404 and 500 mappings, and a
 * code with no mapping. The second covers a 400 whose body is an HTML page instead of JSON.
 */
package com.lorbetra.welvolor.model.message.error.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class HttpErrorMessageTest {

    /**
     * Wraps an error Response of the given code and body in HttpException, the exception type
     * Retrofit uses for a non-2xx answer; the media type is JSON even for the HTML body.
     */
    private static HttpException error(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void statusCodesMapToTheirMessagesAndValidationErrorsAreRead() {
        HttpErrorMessage taken = HttpErrorMessage.get(error(422, "{\"errors\":{\"email\":[\"has already been taken\"]}}"));
        assertTrue(taken instanceof BadRequestMessage);
        // A 422 maps to BadRequestMessage, and its code reads 400 rather than the HTTP status.
        assertEquals(400, taken.getCode());
        // The check passes with a fragment of the stored text: "already been taken" is within "has
        // already been taken" for email, while password has no entry.
        assertTrue(((BadRequestMessage) taken).getErrors().hasError("email", "already been taken"));
        assertFalse(((BadRequestMessage) taken).getErrors().hasError("password", "already been taken"));

        assertTrue(HttpErrorMessage.get(error(401, "")) instanceof UnauthorizedMessage);
        assertTrue(HttpErrorMessage.get(error(404, "")) instanceof NotFoundMessage);
        assertTrue(HttpErrorMessage.get(error(500, "")) instanceof ServerErrorMessage);
        // 418 has no mapping, and the message returned for it reports code 0.
        assertEquals(0, HttpErrorMessage.get(error(418, "")).getCode());
        // A BadRequestMessage built from a plain string carries no parsed errors.
        assertNull(new BadRequestMessage("no body").getErrors());
    }

    @Test
    public void aBadRequestAnsweredWithAnHtmlPageStillGivesItsMessage() {
        HttpErrorMessage page = HttpErrorMessage.get(error(400, "<html><body>Bad Request</body></html>"));
        assertTrue(page instanceof BadRequestMessage);
        // The body cannot be read as JSON, yet get still returns BadRequestMessage, with null
        // errors instead of throwing.
        assertNull(((BadRequestMessage) page).getErrors());
    }
}
