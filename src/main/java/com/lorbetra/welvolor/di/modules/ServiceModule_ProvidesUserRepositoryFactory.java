/*
 * Builds the UserRepository from a UserService, DeviceData, a UserManager, a KeyValueStorage and a
 * Gson, fetched from five providers and passed with the held ServiceModule to
 * providesUserRepository. The factory holds no repository, so each get() resolves all five inputs
 * again and calls the module again. Whether one repository is shared across callers depends on how
 * the graph scopes this binding. A null repository from the module is rejected.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final ServiceModule module;

  private final Provider<ServiceInterface.UserService> serviceProvider;

  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceModule_ProvidesUserRepositoryFactory(ServiceModule module,
      Provider<ServiceInterface.UserService> serviceProvider, Provider<DeviceData> deviceDataProvider,
      Provider<UserManager> userManagerProvider, Provider<KeyValueStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.userManagerProvider = userManagerProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are asked left to right: service, device data, user manager, storage, then Gson.
    // If one throws, the rest are not asked and the module is not called.
    return providesUserRepository(module, serviceProvider.get(), deviceDataProvider.get(), userManagerProvider.get(), storageProvider.get(), gsonProvider.get());
  }

  public static ServiceModule_ProvidesUserRepositoryFactory create(ServiceModule module,
      Provider<ServiceInterface.UserService> serviceProvider, Provider<DeviceData> deviceDataProvider,
      Provider<UserManager> userManagerProvider, Provider<KeyValueStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    return new ServiceModule_ProvidesUserRepositoryFactory(module, serviceProvider, deviceDataProvider, userManagerProvider, storageProvider, gsonProvider);
  }

  public static UserRepository providesUserRepository(ServiceModule instance, ServiceInterface.UserService service,
      DeviceData deviceData, UserManager userManager, KeyValueStorage storage, Gson gson) {
    UserRepository repository = instance.providesUserRepository(service, deviceData, userManager, storage, gson);
    // Throws NullPointerException when the module hands back null, so consumers never see a null
    // repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
