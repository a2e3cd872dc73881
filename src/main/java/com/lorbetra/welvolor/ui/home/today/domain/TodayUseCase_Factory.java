/*
 * Dagger factory that builds a TodayUseCase from a TodayRepository and a
 * ChallengeDetailRepository. The constructor only stores the two providers. Each get() resolves
 * both providers and passes the results to newInstance, which calls the use case constructor.
 * create wraps two providers in a factory, and newInstance can be called directly with ready
 * instances.
 */
package com.lorbetra.welvolor.ui.home.today.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;

import javax.inject.Provider;

public final class TodayUseCase_Factory implements Factory<TodayUseCase> {
  private final Provider<TodayRepository> todayRepositoryProvider;

  private final Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider;

  public TodayUseCase_Factory(Provider<TodayRepository> todayRepositoryProvider,
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider) {
    this.todayRepositoryProvider = todayRepositoryProvider;
    this.challengeDetailRepositoryProvider = challengeDetailRepositoryProvider;
  }

  @Override
  public TodayUseCase get() {
    // The providers are asked here, once per get(), not when the factory is constructed.
    return newInstance(todayRepositoryProvider.get(), challengeDetailRepositoryProvider.get());
  }

  public static TodayUseCase_Factory create(Provider<TodayRepository> todayRepositoryProvider,
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider) {
    return new TodayUseCase_Factory(todayRepositoryProvider, challengeDetailRepositoryProvider);
  }

  public static TodayUseCase newInstance(TodayRepository todayRepository,
      ChallengeDetailRepository challengeDetailRepository) {
    return new TodayUseCase(todayRepository, challengeDetailRepository);
  }
}
