/*
 * Dagger module that supplies MusicRepository as a MusicRepositoryImpl built from the injected
 * token provider and Apollo service.
 */
package com.lorbetra.welvolor.music

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.tokenprovider.TokenProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MusicModule {
    /**
     * Singleton scope means one repository instance is reused within the component.
     */
    @Singleton
    @Provides
    fun provideRepository(tokenProvider: TokenProvider, apolloService: ApolloService): MusicRepository {
        return MusicRepositoryImpl(tokenProvider, apolloService)
    }
}
