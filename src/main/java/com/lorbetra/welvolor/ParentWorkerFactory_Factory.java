/*
 * Builds ParentWorkerFactory from the worker factory map supplied by a provider.
 */
package com.lorbetra.welvolor;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ParentWorkerFactory_Factory implements Factory<ParentWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ParentWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider;

  public ParentWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ParentWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public ParentWorkerFactory get() {
    // The map is fetched from its provider on each get and passed straight to the constructor,
    // which throws if it is null; each call gives a new ParentWorkerFactory.
    return newInstance(workerFactoriesProvider.get());
  }

  public static ParentWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ParentWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    return new ParentWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * Static entry point for callers that already hold the map.
   */
  public static ParentWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ParentWorkerFactory.ChildWorkerFactory>> workerFactories) {
    return new ParentWorkerFactory(workerFactories);
  }
}
