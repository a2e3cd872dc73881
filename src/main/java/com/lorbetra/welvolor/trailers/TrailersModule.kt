/*
 * Gives Dagger a TrailerManager by turning the injected base URL and OkHttp builder into a
 * Retrofit client that parses JSON with Gson and returns RxJava 2 Singles, then handing the
 * TrailersService it creates to TrailerManagerImpl.
 */
package com.lorbetra.welvolor.trailers

import com.lorbetra.welvolor.core.annotations.BaseUrl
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
class TrailersModule {

    /**
     * Unscoped, so each injection builds a new client, service and manager, each with its own
     * empty cache.
     */
    @Provides
    fun providesTrailerManager(@BaseUrl baseUrl: String,
                               @Named("simple-builder") builder: OkHttpClient.Builder): TrailerManager {

        val client = builder.build()
        val service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(TrailersService::class.java)

        return TrailerManagerImpl(service)
    }
}
