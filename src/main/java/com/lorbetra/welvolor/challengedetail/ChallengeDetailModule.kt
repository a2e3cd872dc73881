/*
 * Supplies the challenge update bus and the challenge detail repository as singletons, so every
 * injection point shares one instance of each. The repository is built from the token provider and
 * Apollo service that Dagger injects.
 */
package com.lorbetra.welvolor.challengedetail

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.challengedetail.bus.ChallengeUpdatesBus
import com.lorbetra.welvolor.challengedetail.bus.ChallengeUpdatesBusImpl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChallengeDetailModule {
    @Singleton
    @Provides
    fun provideBus(): ChallengeUpdatesBus {
        return ChallengeUpdatesBusImpl()
    }

    @Singleton
    @Provides
    fun provideRepository(
        tokenProvider: TokenProvider,
        apolloService: ApolloService
    ): ChallengeDetailRepository {
        // Requests for ChallengeDetailRepository receive this CollectionDetailRepositoryImpl
        // instance.
        return CollectionDetailRepositoryImpl(
            tokenProvider,
            apolloService
        )
    }
}
