/*
 * Supplies GetRecommendedUseCase instances through Dagger's Factory contract. It takes a
 * RecommendedRepository provider and a UserManager provider, stores them at construction and reads
 * them only when get runs.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class GetRecommendedUseCase_Factory implements Factory<GetRecommendedUseCase> {
  private final Provider<RecommendedRepository> recommendedRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public GetRecommendedUseCase_Factory(
      Provider<RecommendedRepository> recommendedRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.recommendedRepositoryProvider = recommendedRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GetRecommendedUseCase get() {
    // Both providers are queried on every call and a new use case is built each time; nothing is
    // cached.
    return newInstance(recommendedRepositoryProvider.get(), userManagerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving them.
   */
  public static GetRecommendedUseCase_Factory create(
      Provider<RecommendedRepository> recommendedRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new GetRecommendedUseCase_Factory(recommendedRepositoryProvider, userManagerProvider);
  }

  /**
   * Builds directly from ready values, for callers that already hold them.
   */
  public static GetRecommendedUseCase newInstance(RecommendedRepository recommendedRepository,
      UserManager userManager) {
    return new GetRecommendedUseCase(recommendedRepository, userManager);
  }
}
