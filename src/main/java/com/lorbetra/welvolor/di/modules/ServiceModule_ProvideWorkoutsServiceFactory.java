/*
 * Resolves the WorkoutsService by fetching a Retrofit from its provider and passing it to the held
 * ServiceModule's provideWorkoutsService, and refuses a null result. The workout repository
 * factory in this package takes a Provider of this same service type. Each get() repeats the
 * Retrofit fetch and the module call.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.net.ServiceInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideWorkoutsServiceFactory implements Factory<ServiceInterface.WorkoutsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideWorkoutsServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceInterface.WorkoutsService get() {
    return provideWorkoutsService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideWorkoutsServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideWorkoutsServiceFactory(module, retrofitProvider);
  }

  public static ServiceInterface.WorkoutsService provideWorkoutsService(ServiceModule instance, Retrofit retrofit) {
    ServiceInterface.WorkoutsService service = instance.provideWorkoutsService(retrofit);
    // Throws NullPointerException on a null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
