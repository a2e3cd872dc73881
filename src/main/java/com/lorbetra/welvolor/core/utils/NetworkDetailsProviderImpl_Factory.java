/*
 * Dagger factory that builds NetworkDetailsProviderImpl from a Provider of Context. The DI graph
 * calls create() once to get the factory. After that, each get() asks the provider for a Context
 * and builds a new instance. The factory keeps no instance between calls.
 */
package com.lorbetra.welvolor.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkDetailsProviderImpl_Factory implements Factory<NetworkDetailsProviderImpl> {
   private final Provider<Context> contextProvider;

   public NetworkDetailsProviderImpl_Factory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public NetworkDetailsProviderImpl get() {
      return newInstance(this.contextProvider.get());
   }

   public static NetworkDetailsProviderImpl_Factory create(Provider<Context> contextProvider) {
      return new NetworkDetailsProviderImpl_Factory(contextProvider);
   }

   /**
    * Builds an instance from a Context the caller already holds, without going through a Provider.
    */
   public static NetworkDetailsProviderImpl newInstance(Context context) {
      return new NetworkDetailsProviderImpl(context);
   }
}
