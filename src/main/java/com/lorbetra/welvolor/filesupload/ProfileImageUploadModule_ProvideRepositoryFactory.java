/*
 * Builds a ProfileImageUploadRepository by asking ProfileImageUploadModule for one, given a base
 * URL, a token provider and an OkHttp client builder. The constructor stores one Provider per
 * input. get pulls a value from each when it runs and passes them to the static provideRepository,
 * which forwards them to the module and checks the result. create is a static alternative to the
 * constructor and takes the same four arguments.
 */
package com.lorbetra.welvolor.filesupload;

import dagger.internal.Factory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ProfileImageUploadModule_ProvideRepositoryFactory implements Factory<ProfileImageUploadRepository> {
  private final ProfileImageUploadModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProfileImageUploadModule_ProvideRepositoryFactory(ProfileImageUploadModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ProfileImageUploadRepository get() {
    // All three providers are read again on each call, in the order base URL, token, builder.
    // Nothing is cached in this factory, so any reuse depends on the providers themselves.
    return provideRepository(module, baseUrlProvider.get(), tokenProvider.get(), builderProvider.get());
  }

  public static ProfileImageUploadModule_ProvideRepositoryFactory create(
      ProfileImageUploadModule module, Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProfileImageUploadModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }

  public static ProfileImageUploadRepository provideRepository(ProfileImageUploadModule instance,
      String baseUrl, TokenProvider tokenProvider, OkHttpClient.Builder builder) {
    ProfileImageUploadRepository repository = instance.provideRepository(baseUrl, tokenProvider, builder);
    // A null from the module becomes an immediate NullPointerException instead of a null
    // repository handed onward.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
