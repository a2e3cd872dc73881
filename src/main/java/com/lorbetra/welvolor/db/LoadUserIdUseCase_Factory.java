/*
 * Supplies LoadUserIdUseCase instances to Dagger. get pulls a DeviceData and a Database from the
 * stored providers and passes them to newInstance, so each call builds a new use case from
 * whatever the providers return at that moment.
 */
package com.lorbetra.welvolor.db;

import com.lorbetra.welvolor.core.DeviceData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUserIdUseCase_Factory implements Factory<LoadUserIdUseCase> {
  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<Database> databaseProvider;

  public LoadUserIdUseCase_Factory(Provider<DeviceData> deviceDataProvider,
      Provider<Database> databaseProvider) {
    this.deviceDataProvider = deviceDataProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoadUserIdUseCase get() {
    return newInstance(deviceDataProvider.get(), databaseProvider.get());
  }

  public static LoadUserIdUseCase_Factory create(Provider<DeviceData> deviceDataProvider,
      Provider<Database> databaseProvider) {
    return new LoadUserIdUseCase_Factory(deviceDataProvider, databaseProvider);
  }

  /**
   * Constructs the use case directly, without the providers, for callers that already hold both
   * dependencies.
   */
  public static LoadUserIdUseCase newInstance(DeviceData deviceData, Database database) {
    return new LoadUserIdUseCase(deviceData, database);
  }
}
