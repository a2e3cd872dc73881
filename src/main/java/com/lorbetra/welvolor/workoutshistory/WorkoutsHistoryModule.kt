/*
 * Provides the workout history repository for Dagger. It builds an OkHttp client from the named
 * builder, then a Retrofit instance on the injected base URL with Gson conversion. The API client
 * created from that instance goes to the repository together with the token provider.
 */
package com.lorbetra.welvolor.workoutshistory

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
class WorkoutsHistoryModule {
    /**
     * Not scoped, so each injection builds a new client and Retrofit instance.
     */
    @Provides
    fun repository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): WorkoutsHistoryRepository {
        val client = builder.build()
        val instance =
            Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        val service = instance.create(WorkoutsHistoryApiClient::class.java)
        return WorkoutsHistoryRepositoryImpl(service, tokenProvider)
    }
}
