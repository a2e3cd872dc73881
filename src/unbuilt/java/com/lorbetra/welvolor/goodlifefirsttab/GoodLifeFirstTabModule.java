/*
 * Provides a GoodLifeFirstTabRepositoryImpl built from a TokenProvider and an ApolloService. Each
 * argument is first passed to j_2.f along with its parameter name.
 */
package com.lorbetra.welvolor.goodlifefirsttab;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.usercore.TokenProvider;

import javax.inject.Singleton;

import nj.j_2;

public final class GoodLifeFirstTabModule {

    @Singleton
    public final GoodLifeFirstTabRepository provideRepository(TokenProvider tokenProvider,
            ApolloService apolloService) {

        j_2.f(tokenProvider, "tokenProvider");
        j_2.f(apolloService, "apolloService");

        return new GoodLifeFirstTabRepositoryImpl(tokenProvider, apolloService);
    }
}
