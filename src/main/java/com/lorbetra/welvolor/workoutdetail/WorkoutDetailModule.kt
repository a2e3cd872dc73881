/*
 * Provides a WorkoutDetailRepository whose REST calls go through a Retrofit WorkoutDetailService
 * built from the injected base URL and OkHttp builder, with the token provider and Apollo service
 * passed along.
 */
package com.lorbetra.welvolor.workoutdetail

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class WorkoutDetailModule {
    @Provides
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        apolloService: ApolloService,
        @Named("simple-builder") httpClientBuilder: OkHttpClient.Builder
    ): WorkoutDetailRepository {
        // The unscoped provider builds a fresh OkHttpClient from the named builder each time, and
        // Gson converts request and response bodies.
        val apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(WorkoutDetailService::class.java)

        // Injection sites see only the interface type.
        return WorkoutDetailRepositoryImpl(apiService, tokenProvider, apolloService)
    }
}
