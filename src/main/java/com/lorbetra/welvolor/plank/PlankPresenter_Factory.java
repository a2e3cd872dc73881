/*
 * Builds PlankPresenter objects through their constructor, passing one value from each of four
 * providers: the first-tab repository, the event sender, the user repository and the day actions
 * use case. Nothing is cached here. Each get call creates a new presenter and asks every provider
 * again.
 */
package com.lorbetra.welvolor.plank;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlankPresenter_Factory implements Factory<PlankPresenter> {
  private final Provider<GoodLifeFirstTabRepository> goodlifeRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  /**
   * Holds providers rather than values, so dependencies are resolved when get runs, not when this
   * factory is built.
   */
  public PlankPresenter_Factory(Provider<GoodLifeFirstTabRepository> goodlifeRepositoryProvider, Provider<SendEvent> sendEventProvider, Provider<UserRepository> userRepositoryProvider, Provider<DayActionsUseCase> dayActionsUseCaseProvider) {
    this.goodlifeRepositoryProvider = goodlifeRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
  }

  @Override
  public PlankPresenter get() {
    // Argument order must match PlankPresenter's constructor. The four types all differ, so
    // swapping two arguments would fail to compile.
    return new PlankPresenter(goodlifeRepositoryProvider.get(), sendEventProvider.get(), userRepositoryProvider.get(), dayActionsUseCaseProvider.get());
  }

  public static Factory<PlankPresenter> create(Provider<GoodLifeFirstTabRepository> goodlifeRepositoryProvider, Provider<SendEvent> sendEventProvider, Provider<UserRepository> userRepositoryProvider, Provider<DayActionsUseCase> dayActionsUseCaseProvider) {
    return new PlankPresenter_Factory(goodlifeRepositoryProvider, sendEventProvider, userRepositoryProvider, dayActionsUseCaseProvider);
  }
}
