/*
 * Supplies a WorkoutDetailRepository to Dagger by taking the base URL, token provider, Apollo
 * service and an OkHttp builder from their providers and handing them to
 * WorkoutDetailModule.provideRepository. The module is held directly rather than through a
 * provider, so every get() calls the same module object, and each call builds a new repository.
 */
package com.lorbetra.welvolor.workoutdetail;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class WorkoutDetailModule_ProvideRepositoryFactory implements Factory<WorkoutDetailRepository> {
  /**
   * Module instance passed in at construction; the static provideRepository takes it as an
   * explicit argument so it can also be called without a factory.
   */
  private final WorkoutDetailModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public WorkoutDetailModule_ProvideRepositoryFactory(WorkoutDetailModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public WorkoutDetailRepository get() {
    // All four providers are asked for fresh values on every get(), before the module method runs.
    return provideRepository(module, baseUrlProvider.get(), tokenProvider.get(), apolloServiceProvider.get(), builderProvider.get());
  }

  public static WorkoutDetailModule_ProvideRepositoryFactory create(WorkoutDetailModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new WorkoutDetailModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, apolloServiceProvider, builderProvider);
  }

  public static WorkoutDetailRepository provideRepository(WorkoutDetailModule instance,
      String baseUrl, TokenProvider tokenProvider, ApolloService apolloService,
      OkHttpClient.Builder builder) {
    WorkoutDetailRepository repository = instance.provideRepository(baseUrl, tokenProvider, apolloService, builder);
    // Throws if the module returns null, so this factory never hands out a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
