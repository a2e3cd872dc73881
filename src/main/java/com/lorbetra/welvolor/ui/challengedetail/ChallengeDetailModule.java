/*
 * Builds the challenge detail screen's repository from a TokenProvider and an ApolloService, and
 * its update bus. The factory classes in this package call these two methods.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBusImpl;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Singleton;

public final class ChallengeDetailModule {
    @Singleton
    public final ChallengeDetailRepository provideRepository(TokenProvider tokenProvider,
                                                             ApolloService apolloService) {
        // Returns a CollectionDetailRepositoryImpl typed as ChallengeDetailRepository.
        return new CollectionDetailRepositoryImpl(tokenProvider, apolloService);
    }

    @Singleton
    public final ChallengeUpdatesBus provideBus() {
        return new ChallengeUpdatesBusImpl();
    }
}
