/*
 * Supplies a ProfileRepository to Dagger by pulling a TokenProvider, an ApolloService and a Gson
 * instance from their providers and passing them to the module's provideRepository method. The
 * static provideRepository performs the module call plus a null check. The static create wraps the
 * module and the three providers in a new factory.
 */
package com.lorbetra.welvolor.profile.apiclient;

import dagger.internal.Factory;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserProfileManagerModule_ProvideRepositoryFactory implements Factory<ProfileRepository> {
  private final UserProfileManagerModule module;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  private final Provider<Gson> gsonProvider;

  public UserProfileManagerModule_ProvideRepositoryFactory(UserProfileManagerModule module,
      Provider<TokenProvider> tokenProvider, Provider<ApolloService> apolloServiceProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfileRepository get() {
    // Every get call fetches all three dependencies and builds a new repository, so any sharing
    // relies on provider scoping.
    return provideRepository(module, tokenProvider.get(), apolloServiceProvider.get(), gsonProvider.get());
  }

  public static UserProfileManagerModule_ProvideRepositoryFactory create(
      UserProfileManagerModule module, Provider<TokenProvider> tokenProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<Gson> gsonProvider) {
    return new UserProfileManagerModule_ProvideRepositoryFactory(module, tokenProvider, apolloServiceProvider, gsonProvider);
  }

  public static ProfileRepository provideRepository(UserProfileManagerModule instance,
      TokenProvider tokenProvider, ApolloService apolloService, Gson gson) {
    ProfileRepository repository = instance.provideRepository(tokenProvider, apolloService, gson);
    // Throws if the module returned null, so callers never receive a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
