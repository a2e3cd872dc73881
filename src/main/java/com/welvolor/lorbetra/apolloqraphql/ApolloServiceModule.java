/*
 * Dagger module that builds one header interceptor and puts that same instance both into the
 * OkHttp client under the Apollo client and into the service wrapper. Both providers are
 * singletons, so provideApolloService receives the interceptor that provideApolloOkHttpInterceptor
 * created.
 */
package com.welvolor.lorbetra.apolloqraphql;

import android.content.Context;

import app.network.ApolloServiceImpl;
import app.network.AuthHeaderInterceptor;
import app.network.DateAdapter;
import app.network.DateTimeAdapter;

import com.apollographql.apollo.ApolloClient;
import com.lorbetra.welvolor.core.annotations.BaseUrlQL;
import com.welvolor.lorbetra.apolloqraphql.type.CustomType;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Provides the GraphQL service: one interceptor that carries the token and headers, and the Apollo
 * client over it.
 */
@Module
public final class ApolloServiceModule {

    @Provides
    @Singleton
    public AuthHeaderInterceptor provideApolloOkHttpInterceptor() {
        return new AuthHeaderInterceptor();
    }

    @Provides
    @Singleton
    public ApolloService provideApolloService(@BaseUrlQL String baseUrl, Context context, AuthHeaderInterceptor interceptor) {
        // Each injected argument is null-checked before any client is built, so a null binding
        // fails here with a named parameter.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 15 seconds, and the interceptor runs on
        // every request this client sends.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
            .connectTimeout(15L, unit).readTimeout(15L, unit).writeTimeout(15L, unit).build();
        // Custom scalar types are mapped to their adapters. A malformed baseUrl fails the build of
        // the client.
        ApolloClient apolloClient = ApolloClient.builder()
            .serverUrl(baseUrl)
            .okHttpClient(client)
            .addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter())
            .addCustomTypeAdapter(CustomType.DATE, new DateAdapter())
            .build();
        // The wrapper gets the Apollo client and the same interceptor instance that the OkHttp
        // client uses.
        return new ApolloServiceImpl(apolloClient, interceptor);
    }
}
