/*
 * Dagger module that builds the collection detail repository. It turns the injected
 * "simple-builder" OkHttp builder into a client, creates a Retrofit CollectionDetailService at the
 * base URL with Gson conversion, and passes that service, the token provider and the Apollo
 * service to CollectionDetailRepositoryImpl.
 */
package com.lorbetra.welvolor.collectiondetail

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named

@Module
class CollectionDetailModule {


    @Provides
    fun provideRepository(@BaseUrl baseUrl: String,
                          tokenProvider: TokenProvider,
                          apolloService: ApolloService,
                          @Named("simple-builder") builder: OkHttpClient.Builder): CollectionDetailRepository {
        // Without a scope annotation, each injection builds a new client and service.
        val client = builder.build()
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()) as Converter.Factory)
            .build()
            .create(CollectionDetailService::class.java)

        return CollectionDetailRepositoryImpl(service, tokenProvider, apolloService)
    }

}
