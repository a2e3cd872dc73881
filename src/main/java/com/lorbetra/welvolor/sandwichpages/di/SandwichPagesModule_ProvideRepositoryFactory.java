/*
 * Adapts the module's repository method to the injection framework's Factory contract. The factory
 * holds the module and three providers, one each for the base URL, token provider and client
 * builder. Each get() call pulls a value from every provider, passes them to the module, and
 * checks that the result is not null. The static create method builds a factory without calling
 * the constructor directly, and the static provideRepository runs the provision step without a
 * factory instance.
 */
package com.lorbetra.welvolor.sandwichpages.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class SandwichPagesModule_ProvideRepositoryFactory implements Factory<SandwichPagesRepository> {
  private final SandwichPagesModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public SandwichPagesModule_ProvideRepositoryFactory(SandwichPagesModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SandwichPagesRepository get() {
    // Queries all three providers anew on each call and returns whatever the module builds; this
    // method keeps no result between calls.
    return provideRepository(module, baseUrlProvider.get(), tokenProvider.get(), builderProvider.get());
  }

  public static SandwichPagesModule_ProvideRepositoryFactory create(SandwichPagesModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new SandwichPagesModule_ProvideRepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }

  public static SandwichPagesRepository provideRepository(SandwichPagesModule instance,
      String baseUrl, TokenProvider tokenProvider, OkHttpClient.Builder builder) {
    SandwichPagesRepository repository = instance.provideRepository(baseUrl, tokenProvider, builder);
    // Throws if the module's method returned null, because a provision method must not yield null
    // to the graph.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
