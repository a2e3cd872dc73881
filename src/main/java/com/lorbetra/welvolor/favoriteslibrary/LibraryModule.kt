/*
 * A Dagger module that provides one shared LibraryBus and one LibraryListsRepository for the whole
 * graph.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.annotations.BaseUrl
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
class LibraryModule {
    /**
     * Building the bus requires a GenericLibraryUseCase, so that use case must also be available
     * in the graph.
     */
    @Singleton
    @Provides
    fun provideLibraryBus(genericLibraryUseCase: GenericLibraryUseCase): LibraryBus = LibraryBusImpl(genericLibraryUseCase)

    /**
     * Builds Retrofit from the injected base URL and the "simple-builder" OkHttp builder, with
     * Gson converting JSON, then wraps the generated LibraryService in LibraryListsRepositoryImpl
     * together with the token provider.
     */
    @Singleton
    @Provides
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): LibraryListsRepository = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            builder.build()
        )
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(LibraryService::class.java)
        .let { LibraryListsRepositoryImpl(it, tokenProvider) }
}
