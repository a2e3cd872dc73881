/*
 * Supplies the sandwich pages feature's objects to the dependency graph. It creates a new mock
 * interceptor on each call, and a repository marked as singleton. The repository is built by
 * turning the injected builder into a client and wiring that client into a Retrofit instance with
 * a Gson converter. Retrofit then creates the service interface, and that service plus the token
 * provider go to the repository implementation.
 */
package com.lorbetra.welvolor.sandwichpages.di;

import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepository;
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepositoryImpl;
import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesMockInterceptor;
import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SandwichPagesModule {

    /**
     * Creates a new interceptor each time it is called.
     */
    public final SandwichPagesMockInterceptor provideMockInterceptor() {
        return new SandwichPagesMockInterceptor();
    }

    @Singleton
    public final SandwichPagesRepository provideRepository(
        @BaseUrl String baseUrl,
        TokenProvider tokenProvider,
        @Named("simple-builder") OkHttpClient.Builder builder
    ) {
        // Fails fast on any null argument before a client or Retrofit instance is built.
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(tokenProvider, "tokenProvider");
        Intrinsics.checkParameterIsNotNull(builder, "builder");

        // build an OkHttpClient from the injected builder
        OkHttpClient client = builder.build();

        // Initialize a Retrofit client
        SandwichPagesService restService = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build()
            .create(SandwichPagesService.class);

        // Guards the service proxy Retrofit created before it reaches the repository constructor.
        Intrinsics.checkExpressionValueIsNotNull(restService, "restService");

        return new SandwichPagesRepositoryImpl(tokenProvider, restService);

    }

}
