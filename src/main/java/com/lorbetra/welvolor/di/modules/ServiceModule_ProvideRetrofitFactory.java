/*
 * Builds the Retrofit binding by fetching an OkHttpClient, a Gson and a base URL string from three
 * providers and passing them to the held ServiceModule's provideRetrofit. The factory stores only
 * the module and the providers, so every get() repeats the fetches and the module call. The
 * playbacks, workouts and general service factories in this package each take a Provider of
 * Retrofit and call get() on it when they resolve.
 */
package com.lorbetra.welvolor.di.modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseUrlProvider;

  public ServiceModule_ProvideRetrofitFactory(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static ServiceModule_ProvideRetrofitFactory create(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    return new ServiceModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(ServiceModule instance, OkHttpClient client, Gson gson,
      String baseUrl) {
    Retrofit retrofit = instance.provideRetrofit(client, gson, baseUrl);
    // Rejects a null Retrofit from the module with NullPointerException.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
