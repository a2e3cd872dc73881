package com.lorbetra.welvolor.goodlifefirsttab

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.tokenprovider.TokenProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/*
   This class provides the repository of the good life first tab
* */
@Module
class GoodLifeFirstTabModule  {

    /**
     * One repository instance per component, so all consumers share the same token provider and
     * Apollo service.
     */
    @Singleton
    @Provides
    fun provideRepository(tokenProvider: TokenProvider, apolloService: ApolloService)
            : GoodLifeFirstTabRepository {
        return GoodLifeFirstTabRepositoryImpl(tokenProvider, apolloService)
    }

}
