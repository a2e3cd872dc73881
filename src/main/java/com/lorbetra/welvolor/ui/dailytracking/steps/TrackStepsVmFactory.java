/*
 * Creates view models for the step tracking screen by reflection, handing each one the
 * step-reading use case and event sender held here. The one-argument create looks up a public
 * constructor taking (ReadStepsUseCase, SendEvent) and calls it. The two-argument create ignores
 * its extras and delegates to the one-argument version.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.ReadStepsUseCase;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

public final class TrackStepsVmFactory implements ViewModelProvider.Factory {
   private final ReadStepsUseCase readStepsUseCase;
   private final SendEvent sendEvent;

   @Inject
   public TrackStepsVmFactory(ReadStepsUseCase readStepsUseCase, SendEvent sendEvent) {
      super();
      this.readStepsUseCase = readStepsUseCase;
      this.sendEvent = sendEvent;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         // Parameter order matters: a constructor declared as (SendEvent, ReadStepsUseCase) is not
         // found, and the resulting NoSuchMethodException is rethrown.
         Constructor constructor = modelClass.getConstructor(new Class[]{ReadStepsUseCase.class, SendEvent.class});
         // Every view model created by this factory receives the same two objects.
         return (T) constructor.newInstance(new Object[]{this.readStepsUseCase, this.sendEvent});
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      return create(modelClass);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
