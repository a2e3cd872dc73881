/*
 * Supplies CreationExtras for ViewModelLazy. An optional producer is tried first, and the owner
 * activity's default extras are the fallback.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   public final Function0<CreationExtras> extrasProducer;
   public final ComponentActivity owner;

   public ViewModelExtrasProvider(Function0<CreationExtras> extrasProducer, ComponentActivity owner) {
      // super(0) gives the lambda an arity of zero, matching Function0.
      super(0);
      this.extrasProducer = extrasProducer;
      this.owner = owner;
   }

   @Override
   public final CreationExtras invoke() {
      CreationExtras extras;
      // A null producer, as the activity passes, and a producer that returns null both lead to
      // getDefaultViewModelCreationExtras.
      if(this.extrasProducer != null) {
         extras = this.extrasProducer.invoke();
         if(extras != null) {
            return extras;
         }
      }

      return this.owner.getDefaultViewModelCreationExtras();
   }
}
