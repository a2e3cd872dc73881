/*
 * Dagger module that binds MusicRepository to a MusicRepositoryImpl built from a token provider
 * and the Apollo service.
 */
package com.lorbetra.welvolor.music;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.usercore.TokenProvider;

import checks.Intrinsics;

import javax.inject.Singleton;

public final class MusicModule {

    @Singleton
    public final MusicRepository provideRepository(TokenProvider tokenProvider, ApolloService apolloService) {
        Intrinsics.checkNotNullParameter(tokenProvider, "tokenProvider");
        Intrinsics.checkNotNullParameter(apolloService, "apolloService");
        return new MusicRepositoryImpl(tokenProvider, apolloService);
    }
}
