/*
 * Dagger factory that turns a MusicRepository provider into MusicSelectionUseCase instances; get()
 * resolves the repository and passes it to newInstance, which creates a new use case on every
 * call.
 */
package com.lorbetra.welvolor.music;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicSelectionUseCase_Factory implements Factory<MusicSelectionUseCase> {
  private final Provider<MusicRepository> repositoryProvider;

  public MusicSelectionUseCase_Factory(Provider<MusicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MusicSelectionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MusicSelectionUseCase_Factory create(
      Provider<MusicRepository> repositoryProvider) {
    return new MusicSelectionUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that skips the provider, for when a repository is already at hand.
   */
  public static MusicSelectionUseCase newInstance(MusicRepository repository) {
    return new MusicSelectionUseCase(repository);
  }
}
