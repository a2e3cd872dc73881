/*
 * Dagger factory that produces SongDetailsUseCase instances by resolving the MusicRepository
 * provider on each get() and handing the result to newInstance, so every call builds a fresh use
 * case.
 */
package com.lorbetra.welvolor.music;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongDetailsUseCase_Factory implements Factory<SongDetailsUseCase> {
  private final Provider<MusicRepository> repositoryProvider;

  public SongDetailsUseCase_Factory(Provider<MusicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SongDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SongDetailsUseCase_Factory create(Provider<MusicRepository> repositoryProvider) {
    return new SongDetailsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved.
   */
  public static SongDetailsUseCase newInstance(MusicRepository repository) {
    return new SongDetailsUseCase(repository);
  }
}
