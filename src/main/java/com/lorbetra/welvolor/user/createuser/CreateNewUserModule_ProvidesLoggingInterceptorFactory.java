/*
 * Supplies the CreateNewUserRepository through Dagger. Despite the logging-interceptor name, get()
 * reads the base URL and the OkHttp builder from their providers and delegates to the static
 * helper. That helper calls the module and rejects null. Each get() call builds a new repository
 * through the module.
 */
package com.lorbetra.welvolor.user.createuser;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class CreateNewUserModule_ProvidesLoggingInterceptorFactory implements Factory<CreateNewUserRepository> {
  private final CreateNewUserModule module;

  /**
   * Provides the base URL string that the module hands to Retrofit.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Provides the OkHttp builder the module turns into a client.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public CreateNewUserModule_ProvidesLoggingInterceptorFactory(CreateNewUserModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public CreateNewUserRepository get() {
    // Provider values are taken per call, so a changed base URL takes effect on the next get().
    return providesLoggingInterceptor(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static CreateNewUserModule_ProvidesLoggingInterceptorFactory create(
      CreateNewUserModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new CreateNewUserModule_ProvidesLoggingInterceptorFactory(module, baseUrlProvider, builderProvider);
  }

  /**
   * Usable without a factory instance. The module's result passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static CreateNewUserRepository providesLoggingInterceptor(CreateNewUserModule instance,
      String baseUrl, OkHttpClient.Builder builder) {
    CreateNewUserRepository repository = instance.providesLoggingInterceptor(baseUrl, builder);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
