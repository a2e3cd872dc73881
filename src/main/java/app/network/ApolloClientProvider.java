package app.network;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;

import com.apollographql.apollo.ApolloClient;
import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class ApolloClientProvider implements Factory<ApolloService> {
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
    public final ApolloService get() {
        String baseUrl = this.baseUrlProvider.get();
        Context context = this.contextProvider.get();
        AuthHeaderInterceptor interceptor = this.interceptorProvider.get();
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
        DateAdapter dateAdapter = new DateAdapter();
        // The same interceptor goes to ApolloServiceImpl, so token and header changes made through
        // the service apply to this client's requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // The connect, read and write timeouts are each 15 seconds.
        OkHttpClient client = builder.connectTimeout(15L, unit).readTimeout(15L, unit).writeTimeout(15L, unit).build();
        // Works like a cached pool: there are no core threads and no cap, and idle threads end
        // after 60 seconds. SynchronousQueue hands each task straight to a thread, starting a new
        // one when none is idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, new SynchronousQueue<>());
        // Custom scalar types are mapped to their adapters
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(baseUrl)
                .okHttpClient(client)
                .dispatcher(executor)
                .addCustomTypeAdapter(CustomType.DATETIME, dateTimeAdapter)
                .addCustomTypeAdapter(CustomType.DATE, dateAdapter)
                .build();
        return new ApolloServiceImpl(apolloClient, interceptor);
    }
}
