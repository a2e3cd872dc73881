/*
 * Creates view models for the goal steps screen by reflection. Each view model receives the
 * repository, the app action use case and the event sender this factory was built with. Both
 * create methods end in the one-argument version, which looks up a public constructor taking
 * exactly those three types in that order and calls it. Any failure is rethrown unchanged through
 * sneakyThrow.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

public final class GoalStepsVmFactory implements ViewModelProvider.Factory {
   private final DailyRoutineRepository dailyRoutineRepository;
   private final SendAppActionUseCase sendAppActionUseCase;
   private final SendEvent sendEvent;

   @Inject
   public GoalStepsVmFactory(DailyRoutineRepository dailyRoutineRepository, SendAppActionUseCase sendAppActionUseCase, SendEvent sendEvent) {
      super();
      this.dailyRoutineRepository = dailyRoutineRepository;
      this.sendAppActionUseCase = sendAppActionUseCase;
      this.sendEvent = sendEvent;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         // getConstructor finds only public constructors. A view model class without one taking
         // (DailyRoutineRepository, SendAppActionUseCase, SendEvent) causes a
         // NoSuchMethodException.
         Constructor constructor = modelClass.getConstructor(new Class[]{DailyRoutineRepository.class, SendAppActionUseCase.class, SendEvent.class});
         // An exception thrown inside the view model's constructor arrives wrapped in an
         // InvocationTargetException and is rethrown in that wrapped form.
         return (T) constructor.newInstance(new Object[]{this.dailyRoutineRepository, this.sendAppActionUseCase, this.sendEvent});
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      // The extras are ignored; creation depends only on the class and the three held
      // dependencies.
      return create(modelClass);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
