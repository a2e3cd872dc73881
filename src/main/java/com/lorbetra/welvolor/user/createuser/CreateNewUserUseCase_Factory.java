/*
 * Supplies CreateNewUserUseCase through Dagger. Each get() pulls the repository from its provider
 * and passes it to the constructor through newInstance. newInstance can also be called directly
 * with a repository already in hand.
 */
package com.lorbetra.welvolor.user.createuser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewUserUseCase_Factory implements Factory<CreateNewUserUseCase> {
  private final Provider<CreateNewUserRepository> createNewUserRepositoryProvider;

  public CreateNewUserUseCase_Factory(
      Provider<CreateNewUserRepository> createNewUserRepositoryProvider) {
    this.createNewUserRepositoryProvider = createNewUserRepositoryProvider;
  }

  @Override
  public CreateNewUserUseCase get() {
    // Nothing is cached, so every call yields a new use case.
    return newInstance(createNewUserRepositoryProvider.get());
  }

  public static CreateNewUserUseCase_Factory create(
      Provider<CreateNewUserRepository> createNewUserRepositoryProvider) {
    return new CreateNewUserUseCase_Factory(createNewUserRepositoryProvider);
  }

  public static CreateNewUserUseCase newInstance(CreateNewUserRepository createNewUserRepository) {
    return new CreateNewUserUseCase(createNewUserRepository);
  }
}
