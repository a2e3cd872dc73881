/*
 * Dagger factory for TrackWaterVmFactory. It stores a provider for each of the eight constructor
 * dependencies, and on every get() it draws one value from each and builds a new
 * TrackWaterVmFactory through newInstance. create wraps providers into this factory, while
 * newInstance builds the product from ready values, so both paths reach the same constructor.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.AddWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.GetSavedGlassesUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.ReadWaterUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.RemoveWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.SaveAddedGlassesUseCase;

import javax.inject.Provider;

public final class TrackWaterVmFactory_Factory implements Factory<TrackWaterVmFactory> {
  /**
   * Provider fields are read only in get(), in the order the TrackWaterVmFactory constructor
   * expects.
   */
  private final Provider<ReadWaterUseCase> readWaterUseCaseProvider;

  private final Provider<AddWaterVolumeUseCase> addWaterVolumeUseCaseProvider;

  private final Provider<RemoveWaterVolumeUseCase> removeWaterVolumeUseCaseProvider;

  private final Provider<SaveAddedGlassesUseCase> saveAddedGlassesUseCaseProvider;

  private final Provider<GetSavedGlassesUseCase> getSavedGlassesUseCaseProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  /**
   * Named like the service it supplies, this field still holds a Provider of ResourceProvider, not
   * the service itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until get() runs.
   */
  public TrackWaterVmFactory_Factory(Provider<ReadWaterUseCase> readWaterUseCaseProvider,
      Provider<AddWaterVolumeUseCase> addWaterVolumeUseCaseProvider,
      Provider<RemoveWaterVolumeUseCase> removeWaterVolumeUseCaseProvider,
      Provider<SaveAddedGlassesUseCase> saveAddedGlassesUseCaseProvider,
      Provider<GetSavedGlassesUseCase> getSavedGlassesUseCaseProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SendEvent> sendEventProvider) {
    // Plain assignment; a null provider is stored as is and only fails when get() calls it.
    this.readWaterUseCaseProvider = readWaterUseCaseProvider;
    this.addWaterVolumeUseCaseProvider = addWaterVolumeUseCaseProvider;
    this.removeWaterVolumeUseCaseProvider = removeWaterVolumeUseCaseProvider;
    this.saveAddedGlassesUseCaseProvider = saveAddedGlassesUseCaseProvider;
    this.getSavedGlassesUseCaseProvider = getSavedGlassesUseCaseProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.sendEventProvider = sendEventProvider;
  }

  /**
   * Static entry that wraps the eight providers, in the same order as the constructor, into a new
   * factory.
   */
  public static TrackWaterVmFactory_Factory create(
      Provider<ReadWaterUseCase> readWaterUseCaseProvider,
      Provider<AddWaterVolumeUseCase> addWaterVolumeUseCaseProvider,
      Provider<RemoveWaterVolumeUseCase> removeWaterVolumeUseCaseProvider,
      Provider<SaveAddedGlassesUseCase> saveAddedGlassesUseCaseProvider,
      Provider<GetSavedGlassesUseCase> getSavedGlassesUseCaseProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SendEvent> sendEventProvider) {
    return new TrackWaterVmFactory_Factory(readWaterUseCaseProvider, addWaterVolumeUseCaseProvider, removeWaterVolumeUseCaseProvider, saveAddedGlassesUseCaseProvider, getSavedGlassesUseCaseProvider, sendAppActionUseCaseProvider, resourceProvider, sendEventProvider);
  }

  /**
   * Builds the product directly from ready values, bypassing the providers; callers that already
   * hold the dependencies can use this instead of get().
   */
  public static TrackWaterVmFactory newInstance(ReadWaterUseCase readWaterUseCase,
      AddWaterVolumeUseCase addWaterVolumeUseCase,
      RemoveWaterVolumeUseCase removeWaterVolumeUseCase,
      SaveAddedGlassesUseCase saveAddedGlassesUseCase, GetSavedGlassesUseCase getSavedGlassesUseCase,
      SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider,
      SendEvent sendEvent) {
    return new TrackWaterVmFactory(readWaterUseCase, addWaterVolumeUseCase, removeWaterVolumeUseCase, saveAddedGlassesUseCase, getSavedGlassesUseCase, sendAppActionUseCase, resourceProvider, sendEvent);
  }

  @Override
  public TrackWaterVmFactory get() {
    // Each call asks all eight providers once, so two TrackWaterVmFactory objects share a
    // dependency only if its binding returns the same instance.
    return newInstance(readWaterUseCaseProvider.get(), addWaterVolumeUseCaseProvider.get(), removeWaterVolumeUseCaseProvider.get(), saveAddedGlassesUseCaseProvider.get(), getSavedGlassesUseCaseProvider.get(), sendAppActionUseCaseProvider.get(), resourceProvider.get(), sendEventProvider.get());
  }
}
