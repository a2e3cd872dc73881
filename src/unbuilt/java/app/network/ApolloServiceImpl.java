package app.network;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;

import nj.j_2;

import p3.b_2;

public final class ApolloServiceImpl implements ApolloService {
    public final b_2 client;
    public final AuthHeaderInterceptor interceptor;

    public ApolloServiceImpl(b_2 client, AuthHeaderInterceptor interceptor) {
        this.client = client;
        this.interceptor = interceptor;
    }

    @Override
    public final b_2 getApolloClient() {
        return this.client;
    }

    @Override
    public final void setAuthToken(String token) {
        // The interceptor reads this field on each request, so later requests use the new token at
        // once.
        this.interceptor.accessToken = token;
    }

    @Override
    public final void setServerUrl(String value) {
        j_2.f(value, "value");
        // Stored as the day_part_id extra header, so it is sent with every later request.
        this.interceptor.extraHeaders.put("day_part_id", value);
    }
}
