/*
 * Supplies a Picasso instance by fetching a Context and an OkHttpClient from two providers and
 * passing both to the held ServiceModule's providePicasso. This class keeps no Picasso of its own,
 * so each get() calls the module again. Whether a single instance is shared depends on how the
 * graph scopes this binding.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientHeadersOnlyProvider;

  public ServiceModule_ProvidePicassoFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientHeadersOnlyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientHeadersOnlyProvider = httpClientHeadersOnlyProvider;
  }

  @Override
  public Picasso get() {
    // The context is fetched before the client, because Java evaluates arguments left to right.
    return providePicasso(module, contextProvider.get(), httpClientHeadersOnlyProvider.get());
  }

  public static ServiceModule_ProvidePicassoFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientHeadersOnlyProvider) {
    return new ServiceModule_ProvidePicassoFactory(module, contextProvider, httpClientHeadersOnlyProvider);
  }

  public static Picasso providePicasso(ServiceModule instance, Context context,
      OkHttpClient httpClientHeadersOnly) {
    Picasso picasso = instance.providePicasso(context, httpClientHeadersOnly);
    // A null Picasso from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(picasso);
    return picasso;
  }
}
