/*
 * Gives ViewModelLazy the owner activity's ViewModelStore, so the view model is kept per activity.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity owner;

   public ViewModelStoreProvider(ComponentActivity owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      // The store is read on each invoke rather than cached, so it is fetched only when the lazy
      // first needs the view model.
      return this.owner.getViewModelStore();
   }
}
