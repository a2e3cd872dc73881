/*
 * Builds SandwichPageContentUseCase objects for Dagger. get() pulls a SandwichPagesRepository from
 * the held provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a factory, and newInstance also works alone when a repository already exists.
 */
package com.lorbetra.welvolor.sandwichpages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SandwichPageContentUseCase_Factory implements Factory<SandwichPageContentUseCase> {
  private final Provider<SandwichPagesRepository> repositoryProvider;

  public SandwichPageContentUseCase_Factory(
      Provider<SandwichPagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SandwichPageContentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SandwichPageContentUseCase_Factory create(
      Provider<SandwichPagesRepository> repositoryProvider) {
    return new SandwichPageContentUseCase_Factory(repositoryProvider);
  }

  public static SandwichPageContentUseCase newInstance(SandwichPagesRepository repository) {
    return new SandwichPageContentUseCase(repository);
  }
}
