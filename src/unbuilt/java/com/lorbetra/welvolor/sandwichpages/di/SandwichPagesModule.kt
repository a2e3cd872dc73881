/*
 * Provides Dagger bindings for the sandwich pages feature: a named singleton mock interceptor and
 * a singleton repository. The repository provider builds a Retrofit client from the injected base
 * URL and named OkHttp builder, then passes the resulting service, the token provider and the
 * Apollo service to the repository implementation.
 */
package com.lorbetra.welvolor.sandwichpages.di

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepository
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepositoryImpl
import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesMockInterceptor
import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesService
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SandwichPagesModule {

    /**
     * The name qualifier must match the one on the repository parameter, or Dagger cannot resolve
     * that dependency.
     */
    @Provides
    @Singleton
    @Named("SandwichPagesInterceptor")
    fun provideMockInterceptor(): SandwichPagesMockInterceptor {
        return SandwichPagesMockInterceptor()
    }

    @Provides
    @Singleton
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        apolloService: ApolloService,
        @Named("simple-builder") builder: OkHttpClient.Builder,
        @Named("SandwichPagesInterceptor") sandwichPagesMockInterceptor: SandwichPagesMockInterceptor
    ): SandwichPagesRepository {

        val client = builder.build()
        // Gson converts response bodies into the service's return types.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        // Retrofit generates the implementation of the service interface at runtime.
        val service = retrofit.create(SandwichPagesService::class.java)

        return SandwichPagesRepositoryImpl(tokenProvider, apolloService, service)
    }
}
