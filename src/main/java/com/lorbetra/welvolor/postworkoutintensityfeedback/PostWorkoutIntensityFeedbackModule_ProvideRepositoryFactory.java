/*
 * Supplies a PostWorkoutIntensityFeedbackRepository to Dagger. It reads a base URL, a
 * TokenProvider and an OkHttpClient.Builder from their providers and hands them, with the module
 * instance, to the module's provideRepository method. The static create and provideRepository
 * methods let callers build the factory, or run the provision without a factory instance.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback;

import dagger.internal.Factory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory implements Factory<PostWorkoutIntensityFeedbackRepository> {
  private final PostWorkoutIntensityFeedbackModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory(
      PostWorkoutIntensityFeedbackModule module, Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public PostWorkoutIntensityFeedbackRepository get() {
    // Every get call queries all three providers again and builds a fresh repository; any reuse
    // comes only from how those providers are scoped.
    return provideRepository(module, baseUrlProvider.get(), tokenProvider.get(), builderProvider.get());
  }

  public static PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory create(
      PostWorkoutIntensityFeedbackModule module, Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }

  public static PostWorkoutIntensityFeedbackRepository provideRepository(
      PostWorkoutIntensityFeedbackModule instance, String baseUrl, TokenProvider tokenProvider,
      OkHttpClient.Builder builder) {
    PostWorkoutIntensityFeedbackRepository repository = instance.provideRepository(baseUrl, tokenProvider, builder);
    // A null repository from the module throws here, so a broken provision fails at injection time
    // instead of later at use.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
