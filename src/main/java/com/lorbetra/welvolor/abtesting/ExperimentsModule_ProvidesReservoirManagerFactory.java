/*
 * Supplies ReservoirManager objects to the Dagger graph by taking a Context from its provider on
 * each get call. It hands that Context, with the held ExperimentsModule, to the static
 * providesReservoirManager path. That path calls the module and rejects a null result, so get and
 * direct static callers go through the same check.
 */
package com.lorbetra.welvolor.abtesting;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class ExperimentsModule_ProvidesReservoirManagerFactory implements Factory<ReservoirManager> {
   private final ExperimentsModule module;

   private final Provider<Context> contextProvider;

   public ExperimentsModule_ProvidesReservoirManagerFactory(ExperimentsModule module,
       Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public ReservoirManager get() {
      // A new Context is requested from the provider on each get; this factory stores no manager
      // between calls.
      return providesReservoirManager(module, contextProvider.get());
   }

   public static ExperimentsModule_ProvidesReservoirManagerFactory create(ExperimentsModule module,
       Provider<Context> contextProvider) {
      return new ExperimentsModule_ProvidesReservoirManagerFactory(module, contextProvider);
   }

   // Static entry point that delegates to the module and hands the manager to Preconditions.checkNotNullFromProvides before
   // returning it.
   public static ReservoirManager providesReservoirManager(ExperimentsModule instance,
       Context context) {
      ReservoirManager manager = instance.providesReservoirManager(context);
      Preconditions.checkNotNullFromProvides(manager);
      return manager;
   }
}
