/*
 * Builds the Apollo service for Dagger. On each get it pulls a base URL string, an Android context
 * and the auth header interceptor from their providers, and passes them to the module's provider
 * method. A null result makes it throw a NullPointerException with the message shown instead of
 * returning.
 */
package com.welvolor.lorbetra.apolloqraphql;

import android.content.Context;

import app.network.AuthHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final
class ApolloServiceModule_ProvideApolloServiceFactory implements Factory<ApolloService> {

  private final ApolloServiceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthHeaderInterceptor> interceptorProvider;

  public ApolloServiceModule_ProvideApolloServiceFactory(ApolloServiceModule module,
                                  Provider<String> baseUrlProvider,
                                  Provider<Context> contextProvider,
                                  Provider<AuthHeaderInterceptor> interceptorProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ApolloService get() {
    // The providers are called in argument order (base URL, context, then interceptor) and again
    // on every get, since this factory keeps no result between calls.
    return Preconditions.checkNotNull(
        module.provideApolloService(
            baseUrlProvider.get(), contextProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the given module and providers; none of them is called until get.
   */
  public static Factory<ApolloService> create(ApolloServiceModule module,
                                                                    Provider<String> baseUrlProvider,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<AuthHeaderInterceptor> interceptorProvider) {
    return new ApolloServiceModule_ProvideApolloServiceFactory(module, baseUrlProvider, contextProvider, interceptorProvider);
  }
}
