/*
 * Supplies WelcomeBackActivityVmFactory instances from a provider of the quiz use case. get()
 * reads the provider and passes the result to newInstance, which calls the @Inject constructor, so
 * every call creates a new factory object. create only wraps the provider.
 */
package com.lorbetra.welvolor.ui.welcome_back;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeBackActivityVmFactory_Factory implements Factory<WelcomeBackActivityVmFactory> {
  private final Provider<GetQuizUseCase> getQuizUseCaseProvider;

  public WelcomeBackActivityVmFactory_Factory(Provider<GetQuizUseCase> getQuizUseCaseProvider) {
    this.getQuizUseCaseProvider = getQuizUseCaseProvider;
  }

  @Override
  public WelcomeBackActivityVmFactory get() {
    // The provider is read on every get(), not once at construction.
    return newInstance(getQuizUseCaseProvider.get());
  }

  public static WelcomeBackActivityVmFactory_Factory create(
      Provider<GetQuizUseCase> getQuizUseCaseProvider) {
    return new WelcomeBackActivityVmFactory_Factory(getQuizUseCaseProvider);
  }

  public static WelcomeBackActivityVmFactory newInstance(GetQuizUseCase getQuizUseCase) {
    return new WelcomeBackActivityVmFactory(getQuizUseCase);
  }
}
