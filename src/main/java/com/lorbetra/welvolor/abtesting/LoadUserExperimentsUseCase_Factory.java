/*
 * Builds LoadUserExperimentsUseCase objects for Dagger from four providers: ExperimentsRepository,
 * SetUserPropertyUseCase, DeviceData and ReservoirManager. The get method resolves every provider
 * at call time and routes the results through newInstance, which is the only place the constructor
 * is called. Callers can use create or the constructor to obtain the factory. Code that already
 * holds the four dependencies can call newInstance directly and skip the providers.
 */
package com.lorbetra.welvolor.abtesting;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SetUserPropertyUseCase;
import com.lorbetra.welvolor.core.DeviceData;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadUserExperimentsUseCase_Factory implements Factory<LoadUserExperimentsUseCase> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SetUserPropertyUseCase> setUserPropertyProvider;

  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  public LoadUserExperimentsUseCase_Factory(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SetUserPropertyUseCase> setUserPropertyProvider,
      Provider<DeviceData> deviceDataProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.setUserPropertyProvider = setUserPropertyProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
  }

  @Override
  public LoadUserExperimentsUseCase get() {
    // Each get resolves all four providers anew and in constructor order, so one call yields one
    // use case built from whatever those providers return at that moment.
    return newInstance(experimentsRepositoryProvider.get(), setUserPropertyProvider.get(), deviceDataProvider.get(), reservoirManagerProvider.get());
  }

  public static LoadUserExperimentsUseCase_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SetUserPropertyUseCase> setUserPropertyProvider,
      Provider<DeviceData> deviceDataProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    return new LoadUserExperimentsUseCase_Factory(experimentsRepositoryProvider, setUserPropertyProvider, deviceDataProvider, reservoirManagerProvider);
  }

  // Plain construction path with no null check, unlike the module-backed factories; get funnels
  // through here so both routes build the use case identically.
  public static LoadUserExperimentsUseCase newInstance(ExperimentsRepository experimentsRepository,
      SetUserPropertyUseCase setUserPropertyUseCase, DeviceData deviceData,
      ReservoirManager reservoirManager) {
    return new LoadUserExperimentsUseCase(experimentsRepository, setUserPropertyUseCase, deviceData, reservoirManager);
  }
}
