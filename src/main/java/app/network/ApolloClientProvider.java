/*
 * Dagger factory that builds an ApolloService on demand: each get() pulls a base URL, a Context
 * and an AuthHeaderInterceptor from its providers and passes them to the module's
 * provideApolloService. It holds no instance of its own, so whether repeated calls share one
 * service depends on the module and the providers.
 */
package app.network;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;

import javax.inject.Provider;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;

import dagger.internal.Factory;

public final class ApolloClientProvider implements Factory<ApolloService> {
    public final Provider<String> baseUrlProvider;
    public final Provider<Context> contextProvider;
    public final ApolloServiceModule module;
    public final Provider<AuthHeaderInterceptor> interceptorProvider;

    public ApolloClientProvider(ApolloServiceModule module, Provider<String> baseUrlProvider, Provider<Context> contextProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.contextProvider = contextProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public final ApolloService get() {
        String baseUrl = this.baseUrlProvider.get();
        Context context = this.contextProvider.get();
        AuthHeaderInterceptor interceptor = this.interceptorProvider.get();
        return this.module.provideApolloService(baseUrl, context, interceptor);
    }
}
