package app.network;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.apollographql.apollo.ApolloClient;
import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
        DateAdapter dateAdapter = new DateAdapter();
        // The same interceptor goes to ApolloServiceImpl, so token and header changes made through
        // the service apply to this client's requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // The connect, read and write timeouts are each 15 seconds.
        OkHttpClient client = builder.connectTimeout(15L, unit).readTimeout(15L, unit).writeTimeout(15L, unit).build();
        // Custom scalar types are mapped to their adapters. A malformed baseUrl fails the build of
        // the client.
        ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(baseUrl)
            .okHttpClient(client)
            .addCustomTypeAdapter(CustomType.DATETIME, dateTimeAdapter)
            .addCustomTypeAdapter(CustomType.DATE, dateAdapter)
            .build();
        return new ApolloServiceImpl(apolloClient, interceptor);
    }
}
