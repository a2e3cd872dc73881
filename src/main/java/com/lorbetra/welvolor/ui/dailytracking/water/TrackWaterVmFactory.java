/*
 * Creates water-tracking view models by reflection, passing the eight use cases and services held
 * by this factory to a public constructor of the requested class. Every model made by one factory
 * shares those same eight objects, and each create call returns a new instance. Failures from
 * reflection or from the constructor are rethrown unchecked through sneakyThrow.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.AddWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.GetSavedGlassesUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.ReadWaterUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.RemoveWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.SaveAddedGlassesUseCase;

import javax.inject.Inject;

public final class TrackWaterVmFactory implements ViewModelProvider.Factory {
   /**
    * Set once in the constructor and passed unchanged into every view model this factory creates.
    */
   private final ReadWaterUseCase readWaterUseCase;
   private final AddWaterVolumeUseCase addWaterVolumeUseCase;
   private final RemoveWaterVolumeUseCase removeWaterVolumeUseCase;
   private final SaveAddedGlassesUseCase saveAddedGlassesUseCase;
   private final GetSavedGlassesUseCase getSavedGlassesUseCase;
   private final SendAppActionUseCase sendAppActionUseCase;
   private final ResourceProvider resourceProvider;
   private final SendEvent sendEvent;

   @Inject
   public TrackWaterVmFactory(ReadWaterUseCase readWaterUseCase, AddWaterVolumeUseCase addWaterVolumeUseCase, RemoveWaterVolumeUseCase removeWaterVolumeUseCase, SaveAddedGlassesUseCase saveAddedGlassesUseCase, GetSavedGlassesUseCase getSavedGlassesUseCase, SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider, SendEvent sendEvent) {
      this.readWaterUseCase = readWaterUseCase;
      this.addWaterVolumeUseCase = addWaterVolumeUseCase;
      this.removeWaterVolumeUseCase = removeWaterVolumeUseCase;
      this.saveAddedGlassesUseCase = saveAddedGlassesUseCase;
      this.getSavedGlassesUseCase = getSavedGlassesUseCase;
      this.sendAppActionUseCase = sendAppActionUseCase;
      this.resourceProvider = resourceProvider;
      this.sendEvent = sendEvent;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         // The target constructor must take exactly these eight types in this order. A class
         // without it makes getConstructor throw NoSuchMethodException, and an exception inside
         // the constructor arrives wrapped in InvocationTargetException.
         Object viewModel = modelClass.getConstructor(ReadWaterUseCase.class, AddWaterVolumeUseCase.class, RemoveWaterVolumeUseCase.class, SaveAddedGlassesUseCase.class, GetSavedGlassesUseCase.class, SendAppActionUseCase.class, ResourceProvider.class, SendEvent.class).newInstance(this.readWaterUseCase, this.addWaterVolumeUseCase, this.removeWaterVolumeUseCase, this.saveAddedGlassesUseCase, this.getSavedGlassesUseCase, this.sendAppActionUseCase, this.resourceProvider, this.sendEvent);
         // Unchecked cast: the constructor belongs to modelClass, so the instance already has type
         // T.
         return (T)viewModel;
      } catch (Throwable throwable) {
         // Declared as returning RuntimeException so the throw statement compiles, while the real
         // exception, checked or not, propagates unchanged.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
