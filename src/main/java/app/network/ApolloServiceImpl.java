/*
 * Exposes an ApolloClient and routes token and header settings into the shared
 * AuthHeaderInterceptor, so changes apply to the next request that interceptor handles.
 */
package app.network;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;

import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.ApolloClient;

public final class ApolloServiceImpl implements ApolloService {
    public final ApolloClient client;
    public final AuthHeaderInterceptor interceptor;

    public ApolloServiceImpl(ApolloClient client, AuthHeaderInterceptor interceptor) {
        this.client = client;
        this.interceptor = interceptor;
    }

    @Override
    public final ApolloClient getApolloClient() {
        return this.client;
    }

    @Override
    public final void setAuthToken(String token) {
        this.interceptor.accessToken = token;
    }

    @Override
    public final String getAuthToken() {
        return this.interceptor.accessToken;
    }

    @Override
    public final String getServerUrl() {
        // Reads the extra header stored under day_part_id; returns null until setServerUrl has
        // stored one.
        return this.interceptor.extraHeaders.get("day_part_id");
    }

    @Override
    public final void setServerUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Overwrites any earlier value; the interceptor then adds it as a header on each request.
        this.interceptor.extraHeaders.put("day_part_id", value);
    }
}
