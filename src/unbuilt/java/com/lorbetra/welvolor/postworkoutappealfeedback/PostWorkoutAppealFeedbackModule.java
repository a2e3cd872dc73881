/*
 * Builds the appeal-feedback repository. It makes an OkHttpClient from the given builder and a
 * Retrofit instance with the base URL and a Gson converter, then wraps the generated service and
 * the token provider in PostWorkoutAppealFeedbackRepositoryImpl.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback;

import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PostWorkoutAppealFeedbackModule {
    public final PostWorkoutAppealFeedbackRepository provideRepository(@BaseUrl String string, TokenProvider tokenProvider, @Named("simple-builder") OkHttpClient.Builder builder) {
        OkHttpClient okHttpClient = builder.build();
        // Each call builds a separate client and Retrofit instance.
        PostWorkoutAppealFeedbackService service = new Retrofit.Builder().baseUrl(string).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(PostWorkoutAppealFeedbackService.class);
        return new PostWorkoutAppealFeedbackRepositoryImpl(service, tokenProvider);
    }
}
