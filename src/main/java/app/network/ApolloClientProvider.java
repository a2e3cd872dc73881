package app.network;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import nj.j_2;
import nj.x_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import q3.r_2;

import app.settings.Settings2;

import app.type.CustomType;

import app.filter.a0;

import ai.b_2;

public final class ApolloClientProvider implements b_2 {
    public final Provider<String> baseUrlProvider;
    public final Provider<Context> contextProvider;
    public final ApolloServiceModule module;
    public final Provider<AuthHeaderInterceptor> interceptorProvider;

    public ApolloClientProvider(ApolloServiceModule module, Provider<String> baseUrlProvider, Provider<Context> contextProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.contextProvider = contextProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public final Object get() {
        String baseUrl = this.baseUrlProvider.get();
        Context context = this.contextProvider.get();
        AuthHeaderInterceptor interceptor = this.interceptorProvider.get();
        j_2.f(baseUrl, "baseUrl");
        j_2.f(context, "context");
        j_2.f(interceptor, "interceptor");
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
        DateAdapter dateAdapter = new DateAdapter();
        // The same interceptor goes to ApolloServiceImpl, so token and header changes made through
        // the service apply to this client's requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // The connect, read and write timeouts are each 15 seconds.
        OkHttpClient client = builder.connectTimeout(15L, unit).readTimeout(15L, unit).writeTimeout(15L, unit).build();
        s3.a_2<Object> emptyValue = s3.a_2.u;
        r3.b_2.a_2 policy = r3.b_2.a;
        c4.b_2 fetcher = ac.a_2.I;
        Settings2 settings = Settings2.instance;
        // LinkedHashMap keeps scalar adapters in insertion order. The map is wrapped unmodifiable
        // below.
        Map adapterMap = new LinkedHashMap<>();
        ArrayList firstList = new ArrayList<>();
        ArrayList secondList = new ArrayList<>();
        new a0(6, 0);
        new i4.a_2();
        // HttpUrl.parse returns null for a malformed URL. The null is then caught by the serverUrl
        // check.
        HttpUrl serverUrl = HttpUrl.parse(baseUrl);
        // Custom scalar types are mapped to their adapters
        adapterMap.put(CustomType.DATETIME, dateTimeAdapter);
        adapterMap.put(CustomType.DATE, dateAdapter);
        x_2.A(client, "okHttpClient is null");
        x_2.A(serverUrl, "serverUrl is null");
        ac.a_2 results = new ac.a_2();
        // Works like a cached pool: there are no core threads and no cap, and idle threads end
        // after 60 seconds. SynchronousQueue hands each task straight to a thread, starting a new
        // one when none is idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, new SynchronousQueue(), new p3.a_2());
        r_2 adapters = new r_2(Collections.unmodifiableMap(adapterMap));
        b4.a_2 dispatcher = new b4.a_2();
        p3.b_2 apolloClient = new p3.b_2(serverUrl, client, adapters, executor, policy, fetcher, settings, results, Collections.unmodifiableList(firstList), Collections.unmodifiableList(secondList), dispatcher);
        return new ApolloServiceImpl(apolloClient, interceptor);
    }
}
