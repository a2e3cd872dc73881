/*
 * Supplies ExperimentsRepository objects to the Dagger graph. Each get call pulls a Context,
 * TokenProvider and ApolloService from their providers and passes them, with the held
 * ExperimentsModule, to the module's provider method. Callers reach the same static
 * providesExperimentRepository path whether they go through get or call it directly with objects
 * they already hold. That path rejects a null result before returning it. Instances come from
 * create or the constructor, and this factory keeps no built repository between calls.
 */
package com.lorbetra.welvolor.abtesting;

import dagger.internal.Factory;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class ExperimentsModule_ProvidesExperimentRepositoryFactory implements Factory<ExperimentsRepository> {
   // Module whose providesExperimentRepository method actually builds the repository; the factory
   // only forwards arguments to it.
   private final ExperimentsModule module;

   private final Provider<Context> contextProvider;

   private final Provider<TokenProvider> tokenProvider;

   private final Provider<ApolloService> apolloServiceProvider;

   public ExperimentsModule_ProvidesExperimentRepositoryFactory(ExperimentsModule module,
       Provider<Context> contextProvider, Provider<TokenProvider> tokenProvider,
       Provider<ApolloService> apolloServiceProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.tokenProvider = tokenProvider;
      this.apolloServiceProvider = apolloServiceProvider;
   }

   @Override
   public ExperimentsRepository get() {
      // All three providers are resolved afresh on every call, in parameter order, before the
      // module is invoked.
      return providesExperimentRepository(module, contextProvider.get(), tokenProvider.get(), apolloServiceProvider.get());
   }

   public static ExperimentsModule_ProvidesExperimentRepositoryFactory create(
       ExperimentsModule module, Provider<Context> contextProvider,
       Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider) {
      return new ExperimentsModule_ProvidesExperimentRepositoryFactory(module, contextProvider, tokenProvider, apolloServiceProvider);
   }

   // Static entry point that callers can use without a factory instance. It delegates to the
   // module and hands the repository to Preconditions.checkNotNullFromProvides before returning it.
   public static ExperimentsRepository providesExperimentRepository(ExperimentsModule instance,
       Context context, TokenProvider tokenProvider, ApolloService apolloService) {
      ExperimentsRepository repository = instance.providesExperimentRepository(context, tokenProvider, apolloService);
      Preconditions.checkNotNullFromProvides(repository);
      return repository;
   }
}
