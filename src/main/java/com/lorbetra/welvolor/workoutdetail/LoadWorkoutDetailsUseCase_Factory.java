/*
 * Builds LoadWorkoutDetailsUseCase objects for Dagger: get() takes a WorkoutDetailRepository from
 * the held provider and passes it to the constructor through newInstance, so each call yields a
 * new use case.
 */
package com.lorbetra.welvolor.workoutdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadWorkoutDetailsUseCase_Factory implements Factory<LoadWorkoutDetailsUseCase> {
  private final Provider<WorkoutDetailRepository> repositoryProvider;

  public LoadWorkoutDetailsUseCase_Factory(Provider<WorkoutDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadWorkoutDetailsUseCase get() {
    // The provider is asked again on every call, so whether repositories are shared depends only
    // on how repositoryProvider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static LoadWorkoutDetailsUseCase_Factory create(
      Provider<WorkoutDetailRepository> repositoryProvider) {
    return new LoadWorkoutDetailsUseCase_Factory(repositoryProvider);
  }

  public static LoadWorkoutDetailsUseCase newInstance(WorkoutDetailRepository repository) {
    return new LoadWorkoutDetailsUseCase(repository);
  }
}
