/*
 * Supplies the auth header interceptor to Dagger by calling the module's provider method on every
 * get, throwing a NullPointerException if that method returns null.
 */
package com.welvolor.lorbetra.apolloqraphql;

import app.network.AuthHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApolloServiceModule_ProvideApolloOkHttpInterceptorFactory implements Factory<AuthHeaderInterceptor> {

  private final ApolloServiceModule module;

  public ApolloServiceModule_ProvideApolloOkHttpInterceptorFactory(ApolloServiceModule module) {
    this.module = module;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // Nothing is cached here, so each get calls the module method again.
    return Preconditions.checkNotNull(
        module.provideApolloOkHttpInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthHeaderInterceptor> create(ApolloServiceModule module) {
    return new ApolloServiceModule_ProvideApolloOkHttpInterceptorFactory(module);
  }

}
