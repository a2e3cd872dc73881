/*
 * Dagger factory that builds a new InputWeightVmFactory on every get call from three providers.
 * The resulting factory has no WeightValue yet, so the caller has to set one before asking it for
 * a view model.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;

import javax.inject.Provider;

public final class InputWeightVmFactory_Factory implements Factory<InputWeightVmFactory> {
  private final Provider<GetAllEntriesUseCase> getAllEntriesUseCaseProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public InputWeightVmFactory_Factory(Provider<GetAllEntriesUseCase> getAllEntriesUseCaseProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.getAllEntriesUseCaseProvider = getAllEntriesUseCaseProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static InputWeightVmFactory_Factory create(
      Provider<GetAllEntriesUseCase> getAllEntriesUseCaseProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    return new InputWeightVmFactory_Factory(getAllEntriesUseCaseProvider, sendAppActionUseCaseProvider, sendEventProvider);
  }

  /**
   * Direct construction path; its arguments follow the injected constructor's order.
   */
  public static InputWeightVmFactory newInstance(GetAllEntriesUseCase getAllEntriesUseCase,
      SendAppActionUseCase sendAppActionUseCase, SendEvent sendEvent) {
    return new InputWeightVmFactory(getAllEntriesUseCase, sendAppActionUseCase, sendEvent);
  }

  @Override
  public InputWeightVmFactory get() {
    // Pulls each dependency once, in constructor order, and hands them to newInstance.
    return newInstance(getAllEntriesUseCaseProvider.get(), sendAppActionUseCaseProvider.get(), sendEventProvider.get());
  }
}
