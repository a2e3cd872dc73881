/*
 * Supplies the owner activity's default ViewModelProvider.Factory as a zero-argument function.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import checks.ArityFunction;

public final class ViewModelDefaultFactoryProvider extends ArityFunction<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity owner;

   public ViewModelDefaultFactoryProvider(ComponentActivity owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // The factory comes from ComponentActivity's getDefaultViewModelProviderFactory and is
      // fetched on each invoke, not from an injected field.
      ViewModelProvider.Factory factory = this.owner.getDefaultViewModelProviderFactory();
      return factory;
   }
}
