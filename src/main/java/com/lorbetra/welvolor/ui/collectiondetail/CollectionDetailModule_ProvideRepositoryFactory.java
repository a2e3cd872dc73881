/*
 * Supplies a CollectionDetailRepository on demand. It pulls a token provider and an Apollo service
 * from their providers and calls the module's provideRepository. The static provideRepository
 * passes the module's result through CoreUtils.checkNonNullResult before returning it. get() goes
 * through that static method, so each value from this factory has been through that call.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.CoreUtils;

public final class CollectionDetailModule_ProvideRepositoryFactory implements Factory<CollectionDetailRepository> {
    private final CollectionDetailModule module;

    private final Provider<TokenProvider> tokenProvider;

    private final Provider<ApolloService> apolloServiceProvider;

    public CollectionDetailModule_ProvideRepositoryFactory(CollectionDetailModule module,
            Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
        this.module = module;
        this.tokenProvider = tokenProvider;
        this.apolloServiceProvider = apolloServiceProvider;
    }

    public static CollectionDetailModule_ProvideRepositoryFactory create(CollectionDetailModule module,
            Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
        return new CollectionDetailModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider);
    }

    public static CollectionDetailRepository provideRepository(CollectionDetailModule instance,
            TokenProvider tokenProvider, ApolloService apolloService) {
        CollectionDetailRepository result = instance.provideRepository(tokenProvider, apolloService);
        CoreUtils.checkNonNullResult(result);
        return result;
    }

    @Override
    public CollectionDetailRepository get() {
        // Both providers are read on every get(), and the module builds a new repository each
        // time, so repeated calls never return the same instance.
        return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get());
    }
}
