/*
 * Checks what AuthHeaderInterceptor does to an outgoing request. A second interceptor sits after
 * it in the OkHttp chain, so it sees the request as it would leave. It keeps that request and
 * answers with an empty 200 response, so no network is reached. The test then reads the kept
 * headers.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class AuthHeaderInterceptorTest {
    @Test
    public void everyRequestCarriesTheTokenAndTheExtraHeaders() throws Exception {
        AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor();
        // The token and the extra header are set straight on the interceptor's fields before any
        // call is made.
        interceptor.accessToken = "token-1";
        interceptor.extraHeaders.put("day_part_id", "7");
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();

        // The request already carries Authorization "old", so expecting "Bearer token-1"
        // afterwards shows the interceptor replaces the caller's value rather than keeping it.
        client.newCall(new Request.Builder().url("http://localhost/graphql").header("Authorization", "old").build()).execute().close();

        Request request = sent.get();
        assertEquals("Bearer token-1", request.header("Authorization"));
        assertEquals("7", request.header("day_part_id"));
        // Only the yyyy-MM-dd digit shape is checked, because the value depends on the day the
        // test runs.
        assertTrue(request.header("X-Requested-At").matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
