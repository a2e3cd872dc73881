/*
 * Dagger Factory that yields a UserCore from UserCoreModule.provideGuestUserModule. The
 * constructor only stores the module and the six providers, and no provider is queried until get()
 * runs. Each get() then pulls a base URL, Gson, device data, an OkHttpClient builder, a Context
 * and an AidProvider, and calls the module method again with them. create() is a static shortcut
 * for the constructor.
 */
package com.lorbetra.welvolor.usercore;

import android.content.Context;

import com.lorbetra.welvolor.aidprovider.AidProvider;
import com.lorbetra.welvolor.core.DeviceData;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserCoreModule_ProvideGuestUserModuleFactory
    implements Factory<UserCore> {
  private final UserCoreModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AidProvider> aidProvider;

  public UserCoreModule_ProvideGuestUserModuleFactory(UserCoreModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<DeviceData> deviceDataProvider, Provider<OkHttpClient.Builder> builderProvider,
      Provider<Context> contextProvider, Provider<AidProvider> aidProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
    this.aidProvider = aidProvider;
  }

  @Override
  public UserCore get() {
    // Provider values are fetched in the parameter order of provideGuestUserModule. A null result
    // throws NullPointerException with this message instead of reaching the injector.
    return Preconditions.checkNotNull(module.provideGuestUserModule(baseUrlProvider.get(), gsonProvider.get(), deviceDataProvider.get(), builderProvider.get(), contextProvider.get(), aidProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes its arguments in the same order as the constructor and returns the result typed as
   * Factory<UserCore>.
   */
  public static Factory<UserCore> create(UserCoreModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<DeviceData> deviceDataProvider, Provider<OkHttpClient.Builder> builderProvider,
      Provider<Context> contextProvider, Provider<AidProvider> aidProvider) {
    return new UserCoreModule_ProvideGuestUserModuleFactory(module, baseUrlProvider, gsonProvider, deviceDataProvider, builderProvider, contextProvider, aidProvider);
  }
}
