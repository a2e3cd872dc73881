/*
 * Supplies SearchRepository by wiring a token provider and an Apollo service into
 * SearchRepositoryImpl.
 */
package com.lorbetra.welvolor.search.di;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.search.SearchRepository;
import com.lorbetra.welvolor.search.SearchRepositoryImpl;
import com.lorbetra.welvolor.usercore.TokenProvider;

import javax.inject.Singleton;

public final class SearchModule {
    /**
     * Each direct call to this method constructs a new SearchRepositoryImpl. It does not check its
     * arguments for null.
     */
    @Singleton
    public final SearchRepository provideRepository(final TokenProvider tokenProvider, final ApolloService apolloService) {
        return new SearchRepositoryImpl(tokenProvider, apolloService);
    }
}
