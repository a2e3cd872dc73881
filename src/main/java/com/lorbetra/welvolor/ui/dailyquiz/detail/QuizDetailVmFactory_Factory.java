/*
 * Supplies QuizDetailVmFactory objects to Dagger. Each get pulls a UserManager, a
 * DayPartRepository and a SendEvent from the three stored providers and passes them to
 * newInstance, which calls the injected constructor. create wraps the providers, and newInstance
 * can also be called directly when the three dependencies are already at hand.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail;

import dagger.internal.Factory;

import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class QuizDetailVmFactory_Factory implements Factory<QuizDetailVmFactory> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<DayPartRepository> daypartRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  public QuizDetailVmFactory_Factory(Provider<UserManager> userManagerProvider,
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    this.userManagerProvider = userManagerProvider;
    this.daypartRepositoryProvider = daypartRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public QuizDetailVmFactory get() {
    // Arguments follow the constructor's parameter order, UserManager first, which differs from
    // the field order in QuizDetailVmFactory; each call yields a new factory object with its own
    // unset quiz.
    return newInstance(userManagerProvider.get(), daypartRepositoryProvider.get(), sendEventProvider.get());
  }

  public static QuizDetailVmFactory_Factory create(Provider<UserManager> userManagerProvider,
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    return new QuizDetailVmFactory_Factory(userManagerProvider, daypartRepositoryProvider, sendEventProvider);
  }

  public static QuizDetailVmFactory newInstance(UserManager userManager,
      DayPartRepository daypartRepository, SendEvent sendEvent) {
    return new QuizDetailVmFactory(userManager, daypartRepository, sendEvent);
  }
}
