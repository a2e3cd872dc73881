package com.lorbetra.welvolor.abtesting;

import ai.b_2;

import android.content.Context;

import javax.inject.Provider;

import app.util.g_2;

/**
 * Factory for ReservoirManager. Every get() reads the context provider and asks the module for a
 * new manager backed by the "debug_menu" store.
 */
@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class ExperimentsModule_ProvidesReservoirManagerFactory implements b_2<ReservoirManager> {
   private final ExperimentsModule module;

   private final Provider<Context> contextProvider;

   public ExperimentsModule_ProvidesReservoirManagerFactory(ExperimentsModule module,
       Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public ReservoirManager get() {
      return providesReservoirManager(module, contextProvider.get());
   }

   public static ExperimentsModule_ProvidesReservoirManagerFactory create(ExperimentsModule module,
       Provider<Context> contextProvider) {
      return new ExperimentsModule_ProvidesReservoirManagerFactory(module, contextProvider);
   }

   // Static entry point that delegates to the module and hands the manager to g_2.l before
   // returning it.
   public static ReservoirManager providesReservoirManager(ExperimentsModule instance,
       Context context) {
      ReservoirManager manager = instance.providesReservoirManager(context);
      g_2.l(manager);
      return manager;
   }
}
