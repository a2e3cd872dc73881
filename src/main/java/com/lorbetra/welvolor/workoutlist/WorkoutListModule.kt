/*
 * Builds the WorkoutListRepository for Dagger. It finishes the "simple-builder" OkHttp builder
 * into a client and puts a Retrofit instance on top of it. That instance uses the injected base
 * URL, RxJava 2 call adapters and Gson JSON conversion. The resulting TodayWorkoutsService is
 * passed to WorkoutListRepositoryImpl along with the Apollo service and token provider.
 */
package com.lorbetra.welvolor.workoutlist

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class WorkoutListModule {

    /**
     * The binding has no scope annotation, so each request for the repository builds a new client,
     * Retrofit instance and service.
     */
    @Provides
    fun providesWorkoutListRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder,
        apolloService: ApolloService

    ): WorkoutListRepository {
        val client = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(
                baseUrl
            )
            .client(client)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        val todayWorkoutsService = retrofit.create(TodayWorkoutsService::class.java)
        return WorkoutListRepositoryImpl(todayWorkoutsService, apolloService, tokenProvider)
    }
}
