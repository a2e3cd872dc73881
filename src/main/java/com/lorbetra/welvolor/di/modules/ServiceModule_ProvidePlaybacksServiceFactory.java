/*
 * Obtains the PlaybacksService from the held ServiceModule, giving it the Retrofit instance that
 * its provider supplies, and rejects a null result. get() resolves the Retrofit on each call,
 * while the static providePlaybacksService takes an existing Retrofit for callers that already
 * have one. Which Retrofit binding feeds this factory is decided by whoever calls create.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.net.ServiceInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePlaybacksServiceFactory implements Factory<ServiceInterface.PlaybacksService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePlaybacksServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceInterface.PlaybacksService get() {
    return providePlaybacksService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidePlaybacksServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePlaybacksServiceFactory(module, retrofitProvider);
  }

  public static ServiceInterface.PlaybacksService providePlaybacksService(ServiceModule instance,
      Retrofit retrofit) {
    ServiceInterface.PlaybacksService service = instance.providePlaybacksService(retrofit);
    // Throws NullPointerException here if the module returned null, so the service handed out is
    // never null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
