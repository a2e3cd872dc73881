/*
 * Supplies a ProgramsService by passing the Retrofit from the held provider to the module's
 * providesProgramsService on each get call. create builds this factory, and
 * proxyProvidesProgramsService calls the module method directly.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.net.ServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidesProgramsServiceFactory
    implements Factory<ServiceInterface.ProgramsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidesProgramsServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceInterface.ProgramsService get() {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions
        .checkNotNull(module.providesProgramsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceInterface.ProgramsService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidesProgramsServiceFactory(module, retrofitProvider);
  }

  /**
   * Unlike get, this does no null check, so a null result passes through unchanged.
   */
  public static ServiceInterface.ProgramsService proxyProvidesProgramsService(
      ServiceModule instance, Retrofit retrofit) {
    return instance.providesProgramsService(retrofit);
  }
}
