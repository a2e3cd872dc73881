/*
 * Tells Dagger how to build the all-collections repository. It turns the named OkHttp builder into
 * a client, wraps that client in Retrofit with the base URL and a Gson converter, creates the
 * service, and pairs the service with the token provider.
 */
package com.lorbetra.welvolor.allcollections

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
class AllCollectionsModule {
    /**
     * Without a scope annotation, each injection of the repository builds a new client, Retrofit
     * instance and service.
     */
    @Provides
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): AllCollectionsRepository {
        val client = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        val service = retrofit.create(AllCollectionsService::class.java)
        return AllCollectionsRepositoryImpl(service, tokenProvider)
    }
}
