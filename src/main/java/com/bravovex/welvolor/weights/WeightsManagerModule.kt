/*
 * Provides the WeightsManager binding: a Retrofit client over the base URL and the
 * "simple-builder" OkHttp builder, wrapped with the token provider.
 */
package com.bravovex.welvolor.weights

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
class WeightsManagerModule {

    @Provides
    fun provideManager(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): WeightsManager {
        // Each call builds a new OkHttpClient from the shared builder, so changes made to that
        // builder later do not reach this client.
        val instance = Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        // The API interface is created by Retrofit from the annotated WeightsApiClient methods.
        return WeightsManagerImpl(tokenProvider, instance.create(WeightsApiClient::class.java))
    }
}
