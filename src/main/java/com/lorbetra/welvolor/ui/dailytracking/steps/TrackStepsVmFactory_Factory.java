/*
 * Builds TrackStepsVmFactory instances for dependency injection from a step-reading use case
 * provider and an event sender provider. Each get call reads both providers once and passes the
 * values to newInstance, so every call returns a new factory.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.ReadStepsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackStepsVmFactory_Factory implements Factory<TrackStepsVmFactory> {
  private final Provider<ReadStepsUseCase> readStepsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public TrackStepsVmFactory_Factory(Provider<ReadStepsUseCase> readStepsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.readStepsUseCaseProvider = readStepsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public TrackStepsVmFactory get() {
    return newInstance(readStepsUseCaseProvider.get(), sendEventProvider.get());
  }

  public static TrackStepsVmFactory_Factory create(
      Provider<ReadStepsUseCase> readStepsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    // create stores the providers without calling them.
    return new TrackStepsVmFactory_Factory(readStepsUseCaseProvider, sendEventProvider);
  }

  public static TrackStepsVmFactory newInstance(ReadStepsUseCase readStepsUseCase,
      SendEvent sendEvent) {
    // Usable without providers when both dependencies are already at hand.
    return new TrackStepsVmFactory(readStepsUseCase, sendEvent);
  }
}
