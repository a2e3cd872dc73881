/*
 * Builds the intensity feedback repository. It turns the injected OkHttp builder into a client and
 * wraps that client in a Retrofit instance with a Gson converter. It then creates the service
 * interface from Retrofit and pairs that service with the TokenProvider.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback;

import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;

import checks.NullChecks;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module for creating the PostWorkoutIntensityFeedbackRepository.
 */
public final class PostWorkoutIntensityFeedbackModule {

    public final PostWorkoutIntensityFeedbackRepository provideRepository(
            @BaseUrl String baseUrl,
            TokenProvider tokenProvider,
            @Named("simple-builder") OkHttpClient.Builder builder
    ) {
        // Each argument is checked first, so a missing binding fails with the parameter's name
        // before any client is built.
        NullChecks.checkNotNullParameter(baseUrl, "baseUrl");
        NullChecks.checkNotNullParameter(tokenProvider, "tokenProvider");
        NullChecks.checkNotNullParameter(builder, "builder");

        // Configure OkHttp client using the simple builder
        OkHttpClient client = builder.build();

        // Configure Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        // Reaching this point means Retrofit accepted the base URL, whose path must end in a
        // slash; create returns a dynamic proxy that implements the service interface.
        PostWorkoutIntensityFeedbackService service =
                retrofit.create(PostWorkoutIntensityFeedbackService.class);
        NullChecks.checkNotNullExpressionValue(service, "service");

        return new PostWorkoutIntensityFeedbackRepositoryImpl(service, tokenProvider);
    }
}
