package com.lorbetra.welvolor.user.createuser;

import ai.b_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.util.g_2;

/**
 * Holds providers so the base URL and builder are resolved only inside get().
 */
public final class CreateNewUserModule_ProvidesLoggingInterceptorFactory implements b_2<CreateNewUserRepository> {
  private final CreateNewUserModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public CreateNewUserModule_ProvidesLoggingInterceptorFactory(CreateNewUserModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public CreateNewUserRepository get() {
    // Each call resolves both providers and builds a new repository, with a new HTTP client.
    return providesLoggingInterceptor(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static CreateNewUserModule_ProvidesLoggingInterceptorFactory create(
      CreateNewUserModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new CreateNewUserModule_ProvidesLoggingInterceptorFactory(module, baseUrlProvider, builderProvider);
  }

  /**
   * Usable without a factory instance. The module's result passes through g_2.l before it is
   * returned.
   */
  public static CreateNewUserRepository providesLoggingInterceptor(CreateNewUserModule instance,
      String baseUrl, OkHttpClient.Builder builder) {
    CreateNewUserRepository repository = instance.providesLoggingInterceptor(baseUrl, builder);
    g_2.l(repository);
    return repository;
  }
}
