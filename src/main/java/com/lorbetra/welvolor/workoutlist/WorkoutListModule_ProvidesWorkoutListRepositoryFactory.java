/*
 * Supplies WorkoutListRepository to Dagger by delegating to
 * WorkoutListModule.providesWorkoutListRepository with four inputs: a base URL string, a
 * TokenProvider, an OkHttpClient.Builder and an ApolloService. The module instance is held
 * directly, while the four inputs stay behind providers and are resolved only inside get.
 */
package com.lorbetra.welvolor.workoutlist;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WorkoutListModule_ProvidesWorkoutListRepositoryFactory
    implements Factory<WorkoutListRepository> {
  private final WorkoutListModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  public WorkoutListModule_ProvidesWorkoutListRepositoryFactory(WorkoutListModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApolloService> apolloServiceProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
    this.apolloServiceProvider = apolloServiceProvider;
  }

  @Override
  public WorkoutListRepository get() {
    // Provider values are fetched left to right before the module method runs; if that method
    // returns null, checkNotNull throws a NullPointerException carrying the message below instead
    // of handing null to callers.
    return Preconditions.checkNotNull(module.providesWorkoutListRepository(baseUrlProvider.get(), tokenProvider.get(), builderProvider.get(), apolloServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<WorkoutListRepository> create(WorkoutListModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ApolloService> apolloServiceProvider) {
    return new WorkoutListModule_ProvidesWorkoutListRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider, apolloServiceProvider);
  }
}
