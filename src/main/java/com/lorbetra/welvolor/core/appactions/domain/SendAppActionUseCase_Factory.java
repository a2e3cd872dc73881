/*
 * Factory for SendAppActionUseCase with the same shape as the observe factory. create() wraps a
 * repository provider, and get() pulls a repository from it and passes it to newInstance, which
 * calls the use case constructor directly.
 */
package com.lorbetra.welvolor.core.appactions.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAppActionUseCase_Factory implements Factory<SendAppActionUseCase> {
  private final Provider<AppActionsRepository> repositoryProvider;

  public SendAppActionUseCase_Factory(Provider<AppActionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendAppActionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendAppActionUseCase_Factory create(
      Provider<AppActionsRepository> repositoryProvider) {
    return new SendAppActionUseCase_Factory(repositoryProvider);
  }

  public static SendAppActionUseCase newInstance(AppActionsRepository repository) {
    return new SendAppActionUseCase(repository);
  }
}
