/*
 * Dagger module that builds the search repository from a TokenProvider and an ApolloService
 * supplied elsewhere in the graph.
 */
package com.lorbetra.welvolor.search.di

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.search.SearchRepository
import com.lorbetra.welvolor.search.SearchRepositoryImpl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SearchModule {
    /**
     * Singleton scope makes the component reuse one SearchRepositoryImpl for every injection.
     */
    @Provides
    @Singleton
    fun provideRepository(
        tokenProvider: TokenProvider,
        apolloService: ApolloService
    ): SearchRepository = SearchRepositoryImpl(tokenProvider, apolloService)
}
