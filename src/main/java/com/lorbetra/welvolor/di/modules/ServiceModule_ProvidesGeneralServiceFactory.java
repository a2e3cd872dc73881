/*
 * Obtains the GeneralService from the held ServiceModule's providesGeneralService using the
 * Retrofit from its provider, and rejects null. GeneralService is the service type taken by the
 * super repository factory in this package. Nothing is kept between calls, so each get() asks for
 * a Retrofit again.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.net.ServiceInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidesGeneralServiceFactory implements Factory<ServiceInterface.GeneralService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidesGeneralServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceInterface.GeneralService get() {
    return providesGeneralService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidesGeneralServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidesGeneralServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller with a Retrofit already in hand, and it applies the same null check
   * as get().
   */
  public static ServiceInterface.GeneralService providesGeneralService(ServiceModule instance, Retrofit retrofit) {
    ServiceInterface.GeneralService service = instance.providesGeneralService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
