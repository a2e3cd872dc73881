/*
 * OkHttp interceptor that rebuilds each request with auth, version and platform headers plus every
 * entry of a shared extra-header map.
 */
package app.network;

import com.lorbetra.welvolor.core.BuildConfigHelper;


import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * Empty until set, giving an Authorization value of just the Bearer prefix.
     */
    public String accessToken = "";
    public final ConcurrentHashMap<String, String> extraHeaders = new ConcurrentHashMap<>();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // header() replaces any same-named header on the original request, while the extra headers
        // below use addHeader and may duplicate one.
        newBuilder.header("Authorization", "Bearer " + this.accessToken).header("X-App-Version", BuildConfigHelper.PLATFORM + "-" + BuildConfigHelper.VERSION_NAME).header("X-Platform", BuildConfigHelper.PLATFORM);
        String format = df.format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(format, "df.format(Calendar.getInstance().time)");
        // Stored in the shared map rather than only on this request, so it stays there and is
        // overwritten on the next call.
        this.extraHeaders.put("X-Requested-At", format);
        for (Map.Entry<String, String> entry : this.extraHeaders.entrySet()) {
            newBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.proceed(newBuilder.build());
    }
}
