/*
 * Factory for ObserveAppActionsFlowUseCase that wraps a provider of AppActionsRepository. create()
 * only stores the provider, and no repository is requested until get() runs.
 */
package com.lorbetra.welvolor.core.appactions.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAppActionsFlowUseCase_Factory implements Factory<ObserveAppActionsFlowUseCase> {
  private final Provider<AppActionsRepository> repositoryProvider;

  public ObserveAppActionsFlowUseCase_Factory(Provider<AppActionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveAppActionsFlowUseCase get() {
    // Each call builds a new use case, but the repository inside it is whatever the provider hands
    // out, which may be a shared singleton.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveAppActionsFlowUseCase_Factory create(
      Provider<AppActionsRepository> repositoryProvider) {
    return new ObserveAppActionsFlowUseCase_Factory(repositoryProvider);
  }

  public static ObserveAppActionsFlowUseCase newInstance(AppActionsRepository repository) {
    return new ObserveAppActionsFlowUseCase(repository);
  }
}
