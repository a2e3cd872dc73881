/*
 * Supplies the Retrofit bound as the without-token variant by fetching a client, a Gson and a base
 * URL from providers and handing them to the held ServiceModule's provideRetrofitWithoutToken. Its
 * inputs have the same types as those of the plain Retrofit factory, and only the module method
 * differs. Which client it receives depends on the provider passed to create. Each get() fetches
 * afresh and calls the module again.
 */
package com.lorbetra.welvolor.di.modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRetrofitWithoutTokenFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseUrlProvider;

  public ServiceModule_ProvideRetrofitWithoutTokenFactory(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithoutToken(module, clientProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static ServiceModule_ProvideRetrofitWithoutTokenFactory create(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    return new ServiceModule_ProvideRetrofitWithoutTokenFactory(module, clientProvider, gsonProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofitWithoutToken(ServiceModule instance, OkHttpClient client,
      Gson gson, String baseUrl) {
    // The module's result must not be null, and the next line throws NullPointerException if it
    // is.
    Retrofit retrofit = instance.provideRetrofitWithoutToken(client, gson, baseUrl);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
