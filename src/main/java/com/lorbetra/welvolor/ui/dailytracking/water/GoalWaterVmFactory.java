/*
 * Builds water-goal view models by reflection, handing every model the same repository, app-action
 * use case, resource provider and event sender held by this factory. Each create call makes a new
 * instance.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Inject;

public final class GoalWaterVmFactory implements ViewModelProvider.Factory {
   private final DailyRoutineRepository dailyRoutineRepository;
   private final SendAppActionUseCase sendAppActionUseCase;
   private final ResourceProvider resourceProvider;
   private final SendEvent sendEvent;

   @Inject
   public GoalWaterVmFactory(DailyRoutineRepository dailyRoutineRepository, SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider, SendEvent sendEvent) {
      this.dailyRoutineRepository = dailyRoutineRepository;
      this.sendAppActionUseCase = sendAppActionUseCase;
      this.resourceProvider = resourceProvider;
      this.sendEvent = sendEvent;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         // The requested class needs a public constructor taking exactly these four types in this
         // order; otherwise getConstructor throws NoSuchMethodException, and a constructor that
         // throws surfaces as InvocationTargetException.
         Object viewModel = modelClass.getConstructor(DailyRoutineRepository.class, SendAppActionUseCase.class, ResourceProvider.class, SendEvent.class).newInstance(this.dailyRoutineRepository, this.sendAppActionUseCase, this.resourceProvider, this.sendEvent);
         return (T)viewModel;
      } catch (Throwable throwable) {
         // Rethrown unchecked so create keeps the no-throws signature of
         // ViewModelProvider.Factory; the throw keyword lets the compiler treat this branch as
         // ending.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
