/*
 * Dagger module that builds the legacy-workout repository. It turns the "simple-builder" OkHttp
 * builder into a client and creates a Retrofit instance with the base URL and a Gson converter. It
 * then wraps the generated LegacyWorkoutsService, together with the token provider, in
 * LegacyWorkoutRepositoryImpl.
 */
package com.lorbetra.welvolor.legacyworkouts;

import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class LegacyWorkoutsModule {
    @Provides
    public final LegacyWorkoutRepository providesLegacyWorkoutRepository(@BaseUrl String baseUrl, TokenProvider tokenProvider, @Named("simple-builder") OkHttpClient.Builder builder) {
        // Every call builds a new client and a new Retrofit instance; nothing is cached in this
        // method.
        OkHttpClient client = builder.build();
        LegacyWorkoutsService service = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(LegacyWorkoutsService.class);
        return new LegacyWorkoutRepositoryImpl(service, tokenProvider);
    }
}
