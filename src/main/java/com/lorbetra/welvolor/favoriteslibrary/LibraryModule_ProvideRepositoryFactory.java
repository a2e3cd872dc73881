/*
 * Supplies the LibraryListsRepository by resolving a base URL string, a TokenProvider and an
 * OkHttpClient.Builder and passing them to LibraryModule.provideRepository. get() resolves all
 * three providers on every call, and provideRepository builds a new Retrofit service each time it
 * runs, so reuse rests on the component's scoping.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import dagger.internal.Factory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class LibraryModule_ProvideRepositoryFactory implements Factory<LibraryListsRepository> {
  private final LibraryModule module;

  /**
   * Carries the base URL the module hands to Retrofit; it must be a valid URL ending in a slash,
   * because Retrofit rejects a base URL that does not.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public LibraryModule_ProvideRepositoryFactory(LibraryModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public LibraryListsRepository get() {
    return provideRepository(module, baseUrlProvider.get(), tokenProvider.get(), builderProvider.get());
  }

  public static LibraryModule_ProvideRepositoryFactory create(LibraryModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new LibraryModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }

  public static LibraryListsRepository provideRepository(LibraryModule instance, String baseUrl,
      TokenProvider tokenProvider, OkHttpClient.Builder builder) {
    LibraryListsRepository repository = instance.provideRepository(baseUrl, tokenProvider, builder);
    // Fails fast when the module returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
