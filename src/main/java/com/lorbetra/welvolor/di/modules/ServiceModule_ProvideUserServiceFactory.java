/*
 * Supplies the user service to the graph: get asks the Retrofit provider for an instance and
 * passes it to the module. The static method lets callers do the same with values they already
 * hold. Both paths run the null check.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.net.ServiceInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Creates ServiceInterface.UserService from Retrofit through
 * ServiceModule.provideUserService.
 */
public final class ServiceModule_ProvideUserServiceFactory implements Factory<ServiceInterface.UserService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceInterface.UserService get() {
    // Nothing is cached here, so each get calls the module again.
    return provideUserService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideUserServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  /**
   * Direct static path that needs no factory instance.
   */
  public static ServiceInterface.UserService provideUserService(ServiceModule instance, Retrofit retrofit) {
    ServiceInterface.UserService service = instance.provideUserService(retrofit);
    // Throws NullPointerException instead of handing a null service on.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
