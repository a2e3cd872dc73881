/*
 * Supplies a WorkoutsHistoryRepository by calling WorkoutsHistoryModule.repository with a base URL
 * string, a TokenProvider and an OkHttpClient.Builder taken from providers. The module is fixed at
 * construction. The three inputs are fetched again on each get call, so every call passes whatever
 * the providers give at that moment.
 */
package com.lorbetra.welvolor.workoutshistory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WorkoutsHistoryModule_RepositoryFactory implements Factory<WorkoutsHistoryRepository> {
  private final WorkoutsHistoryModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public WorkoutsHistoryModule_RepositoryFactory(
      WorkoutsHistoryModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public WorkoutsHistoryRepository get() {
    // If module.repository returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(
        module.repository(baseUrlProvider.get(), tokenProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkoutsHistoryRepository> create(
      WorkoutsHistoryModule module,
      Provider<String> baseUrlProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new WorkoutsHistoryModule_RepositoryFactory(module, baseUrlProvider, tokenProvider, builderProvider);
  }
}
